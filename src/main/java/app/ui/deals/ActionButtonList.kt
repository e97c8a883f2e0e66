package app.ui.deals

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.q_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ui.ActionButtonContent
import buttons.ComposeBorderedButton
import androidx.compose.material3.ButtonDefaults
import theme.ShapesLocal

/**
 * A [ActionTextButton] composable is an outlined, circular bordered button.
 *
 * @param text the string to display on the button
 * @param onClick the lambda invoked when the button is clicked
 * @param modifier optional [Modifier] for this composable
 */
@Composable
fun ActionTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // requiredHeight keeps the 54dp height even against tighter parent constraints.
    // RoundedCornerShape(50) means 50 percent, which gives fully rounded ends.
    ComposeBorderedButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth(1f)
            .requiredHeight(54.dp),
        shape = RoundedCornerShape(50),
        contentColors = ButtonDefaults.outlinedButtonColors(ShapesLocal.current.surfacePrimary, ShapesLocal.current.contentPrimary),
        border = q_2.a(ShapesLocal.current.contentPrimary, 1.5f),
    ) {
        ActionButtonContent(text = text)
    }
}
