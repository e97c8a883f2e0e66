/*
 * Renders a material3 Snackbar from loosely typed arguments. The one static method builds a
 * composable lambda that chooses, for each parameter, either the library default or the caller's
 * value, and then runs that lambda inside the caller's composition.
 */
package e3

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import h3.ComposeBridge
import h3.ComposeValues
import w3.q_2

/**
 * SnackbarKt: c = Snackbar(snackbarData, modifier, shape, containerColor, contentColor, actionColor,
 * actionContentColor, dismissActionContentColor) (actionOnNewLine, which no caller sets, was dropped; the default
 * mask keeps the library's bit positions).
 */
object b9_2 {
    /**
     * Each colour arrives as a packed Long and is turned into a Color by ComposeValues.color.
     * snackbarData is cast straight to SnackbarData, so it has no default bit.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(
        snackbarData: Any?, modifier: Any?, shape: Any?, containerColor: Long, contentColor: Long, actionColor: Long,
        actionContentColor: Long, dismissActionContentColor: Long, composer: Any, changed: Int, mask: Int,
    ) {
        // A set bit selects the default. For example, mask 504 sets bits 3 to 8, which gives the
        // library shape and all five library colours, while bit 1 stays clear so the caller's
        // modifier is used.
        fun default(bit: Int) = mask and (1 shl bit) != 0
        // A composable lambda with no parameters runs as a function of Composer and Int. That is
        // why the cast below can invoke it directly with the caller's composer and 0 as its
        // changed flags.
        val content: @Composable () -> Unit = {
            Snackbar(
                snackbarData = snackbarData as SnackbarData,
                modifier = if (default(1)) Modifier else q_2.real(modifier),
                shape = if (default(3)) SnackbarDefaults.shape else ComposeBridge.unwrap(shape) as Shape,
                containerColor = if (default(4)) SnackbarDefaults.color else ComposeValues.color(containerColor),
                contentColor = if (default(5)) SnackbarDefaults.contentColor else ComposeValues.color(contentColor),
                actionColor = if (default(6)) SnackbarDefaults.actionColor else ComposeValues.color(actionColor),
                actionContentColor = if (default(7)) SnackbarDefaults.actionContentColor else ComposeValues.color(actionContentColor),
                dismissActionContentColor = if (default(8)) SnackbarDefaults.dismissActionContentColor
                else ComposeValues.color(dismissActionContentColor),
            )
        }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}
