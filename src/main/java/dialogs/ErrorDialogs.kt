package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.dialog.ButtonDialog
import h3.ComposeBridge

/**
 * An error's sheet content (app.dialog's button dialog) as decompiled callers call it: title, message, primary and
 * secondary button texts, the primary and secondary actions, then the composer and the changed flags.
 */
object ErrorDialogs {
    @JvmStatic
    fun errorDialog(
        title: String?, message: String?, primaryButtonText: String?, secondaryButtonText: String,
        onPrimary: Function0<*>, onSecondary: Function0<*>, composer: Any, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            ButtonDialog(title, message, primaryButtonText, secondaryButtonText, { onPrimary.invoke() }, { onSecondary.invoke() })
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}
