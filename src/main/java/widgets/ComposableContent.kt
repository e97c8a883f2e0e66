package widgets

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.compose3.Snackbar
import h3.ComposeBridge

/** Composable content lambdas of the app by [kind]; 22: a snackbar host's snackbar (the app's Snackbar). */
class ComposableContent(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(data: Any?, composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (snackbar as Function3<Any?, Any?, Any?, Any?>).invoke(data, ComposeBridge.real(composer), changed)
        return Unit
    }

    private companion object {
        val snackbar: @Composable (SnackbarData) -> Unit = { Snackbar(it) }
    }
}
