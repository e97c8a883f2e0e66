package app.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * An outlined button with fully rounded ends, the width of its container and 54dp high, its [text] in the button
 * style; [onClick] runs when it is tapped.
 */
@Composable
fun ActionTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth(1f)
            .requiredHeight(54.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = LocalAppColors.current.surfacePrimary,
            contentColor = LocalAppColors.current.contentPrimary,
        ),
        border = BorderStroke(1.5.dp, LocalAppColors.current.contentPrimary),
    ) {
        Text(text = text, style = LocalAppTypography.current.buttonText)
    }
}
