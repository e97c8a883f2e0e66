package e3

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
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

    /** buttonColors(containerColor, contentColor, disabledContainerColor): the same with the disabled container kept. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(containerColor: Long, contentColor: Long, disabledContainerColor: Long, composer: Any, mask: Int): ButtonColors {
        var colors: ButtonColors? = null
        val content: @Composable () -> Unit = {
            colors = ButtonDefaults.buttonColors(
                containerColor = if (mask and 1 != 0) Color.Unspecified else ComposeValues.color(containerColor),
                contentColor = if (mask and 2 != 0) Color.Unspecified else ComposeValues.color(contentColor),
                disabledContainerColor = if (mask and 4 != 0) Color.Unspecified else ComposeValues.color(disabledContainerColor),
            )
        }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
        return colors!!
    }

    /**
     * The elevation of a flat button (its levels were constants the shrinker dropped; the mask marks the pressed,
     * focused, hovered and disabled levels as absent). The library builds a ButtonElevation only inside a composition,
     * and this call has no composer: no elevation draws the same flat button.
     */
    @JvmStatic
    fun d(mask: Int, changed: Int): ButtonElevation? = null
}
