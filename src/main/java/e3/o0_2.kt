package e3

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import h3.ComposeBridge
import h3.ComposeValues

/**
 * ButtonDefaults: a = buttonColors(containerColor, contentColor) (the disabled colors, which no caller sets, were
 * dropped; the default mask keeps the library's bit positions).
 */
object o0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(containerColor: Long, contentColor: Long, composer: Any, mask: Int): ButtonColors {
        var colors: ButtonColors? = null
        val content: @Composable () -> Unit = {
            colors = ButtonDefaults.buttonColors(
                containerColor = if (mask and 1 != 0) Color.Unspecified else ComposeValues.color(containerColor),
                contentColor = if (mask and 2 != 0) Color.Unspecified else ComposeValues.color(contentColor),
            )
        }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
        return colors!!
    }
}
