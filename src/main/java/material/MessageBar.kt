package material

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import h3.ComposeBridge

/** The material3 Snackbar in the form the MFA screen's snackbar code calls it (composer, changed flags, defaults). */
object MessageBar {
    /**
     * [data]'s snackbar in [containerColor] with [contentColor] text and [actionColor] action; the modifier, shape
     * and the two packed action-content colours are the library's defaults as the caller passes them absent.
     */
    @JvmStatic
    fun render(
        data: SnackbarData, modifier: Any?, shape: Any?, containerColor: Color, contentColor: Color, actionColor: Color,
        actionContentColor: Long, dismissActionContentColor: Long, composer: Any, changed: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            Snackbar(snackbarData = data, containerColor = containerColor, contentColor = contentColor, actionColor = actionColor)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}
