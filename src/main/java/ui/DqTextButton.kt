package ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LocalAppColors
import theme.LocalAppTypography

/** The design system's text-only button: [text] in the theme's action colour and button style. */
@Composable
fun DqTextButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text, color = LocalAppColors.current.actionText, style = LocalAppTypography.current.buttonText)
    }
}
