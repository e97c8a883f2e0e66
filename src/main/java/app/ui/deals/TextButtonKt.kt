/*
 * Draws a pill-shaped, full-width button 54 dp tall in theme colors, with optional composables
 * before and after its label.
 */
@file:JvmName("TextButtonKt")

package app.ui.deals

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

@Composable
fun showTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(1f).height(54.dp),
        enabled = !disabled,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalAppColors.current.buttonContainer,
            contentColor = LocalAppColors.current.buttonContent,
            disabledContainerColor = LocalAppColors.current.buttonContainer,
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
    ) {
        // Both slots are laid out in the Button's row together with the Text, in the order
        // leading, label, trailing.
        leadingContent?.invoke()
        Text(
            text = text,
        )
        trailingContent?.invoke()
    }
}
