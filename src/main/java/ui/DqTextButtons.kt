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

/** The design system's text button in the form decompiled callers call it (modifier, composer, changed and defaults). */
object DqTextButtonKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun DqTextButton(text: String, onClick: () -> Unit, modifier: Any?, composer: Any, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            DqTextButton(text, onClick, if (defaults and 4 != 0 || modifier == null) Modifier else w3.q_2.real(modifier))
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(h3.ComposeBridge.real(composer), 0)
    }
}
