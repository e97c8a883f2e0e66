package app.compose.ui

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import theme.LocalAppColors
import theme.LocalAppTypography

/* The design system's form buttons and flow reader as the sign-in screens name them (app.compose.ui). */

/** The filled action button in the theme's button colours, as wide as its [modifier] makes it. */
@Composable
fun FilledButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = colors.buttonContainer, contentColor = colors.buttonContent),
    ) {
        Text(text, style = LocalAppTypography.current.buttonText)
    }
}

/** The text-only link button: [text] in the theme's action colour (the design system's text button). */
@Composable
fun LinkButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
    ui.DqTextButton(text, onClick, modifier)

/** The flow's current value as Compose state, collected only while the screen's lifecycle is at least started. */
@Composable
fun <T> StateFlow<T>.collectAsLifecycleState(): State<T> = collectAsStateWithLifecycle()
