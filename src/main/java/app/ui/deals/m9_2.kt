/*
 * Lets callers holding only an untyped composer collect a StateFlow as lifecycle-aware State, by
 * running a composable lambda on that composer.
 */
package app.ui.deals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import h3.ComposeBridge
import kotlinx.coroutines.flow.StateFlow

/** lifecycle-runtime-compose's FlowExtKt: c = collectAsStateWithLifecycle(stateFlow) (the owner, STARTED, no context). */
object m9_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(flow: StateFlow<*>, composer: Any): State<Any?> {
        var state: State<Any?>? = null
        val content: @Composable () -> Unit = { state = (flow as StateFlow<Any?>).collectAsStateWithLifecycle() }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
        // The lambda above ran synchronously, so state is already set here.
        return state!!
    }
}
