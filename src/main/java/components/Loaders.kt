package components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import h3.ComposeBridge
import w3.q_2

/** The loading spinner (material3's circular indicator) after [modifier], as decompiled callers call it. */
object Loaders {
    @JvmStatic
    fun loadingIndicator(changed: Int, defaults: Int, composer: Any, modifier: Any?) {
        val content: @Composable () -> Unit = { CircularProgressIndicator(q_2.real(modifier)) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}

/** The full-screen loading overlay while [visible], in its decompiled-caller form (changed flags, composer). */
fun loadingOverlay(changed: Int, composer: Any, visible: Boolean) =
    app.compose3.ComposeComponents.LoadingOverlay(changed, composer, visible)
