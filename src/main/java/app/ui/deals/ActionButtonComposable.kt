package app.ui.deals

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import h3.ComposeBridge
import h3.ComposeValues
import theme.LocalAppColors
import theme.LocalAppTypography
import w3.q_2

/**
 * The app's pill action button: the primary colour with the button text style, or [content] when given.
 * [actionText] is the label under the callers' second name.
 */
@Composable
fun ActionButton(
    text: String? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle? = null,
    containerColor: Color = Color.Unspecified,
    enabled: Boolean = true,
    actionText: String? = null,
    content: (@Composable () -> Unit)? = null,
) {
    val colors = LocalAppColors.current
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (containerColor == Color.Unspecified) colors.buttonContainer else containerColor,
            contentColor = colors.buttonContent,
            disabledContainerColor = colors.disabled,
            disabledContentColor = colors.textIconNeutralInverse,
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    ) {
        if (content != null) {
            content()
        } else {
            Text(text = text ?: actionText ?: "", style = textStyle ?: LocalAppTypography.current.button)
        }
    }
}

/**
 * [ActionButton] as decompiled callers call it: text, onClick, modifier, text style, content, container colour
 * (packed), a flag for disabled, then the composer, the changed flags and the default mask (bit i: argument i absent).
 */
@Suppress("UNCHECKED_CAST")
fun ActionButton(
    text: String?, onClick: Function0<Unit>?, modifier: Any?, textStyle: Any?, content: Any?, containerColor: Long,
    disabled: Boolean, composer: Any, changed: Int, defaults: Int,
) {
    fun absent(bit: Int) = defaults and (1 shl bit) != 0
    val slot = if (absent(4) || content == null) null else ComposeBridge.content(content) as (Composer, Int) -> Unit
    val body: @Composable () -> Unit = {
        ActionButton(
            text = text,
            onClick = onClick ?: {},
            modifier = if (absent(2)) Modifier else q_2.real(modifier),
            textStyle = if (absent(3)) null else ComposeBridge.unwrap(textStyle) as TextStyle?,
            containerColor = if (absent(5)) Color.Unspecified else ComposeValues.color(containerColor),
            enabled = absent(6) || !disabled,
            content = slot?.let { s -> { s(androidx.compose.runtime.currentComposer, 0) } },
        )
    }
    (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
}
