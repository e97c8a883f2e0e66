package app.ui.deals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import h3.ComposeBridge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The flow collectors of LifecycleFlowKt.kt in their compiled form: the flow and the composer the
 * runtime handed over (as any of its names). Each reads its State inside the current composition.
 */
object LifecycleFlowKt {
    @Suppress("UNCHECKED_CAST")
    private fun <R> inComposition(composer: Any, block: @Composable () -> R): R {
        var result: Any? = null
        val content: @Composable () -> Unit = { result = block() }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
        return result as R
    }

    /** StateFlow.collectStateFlowWithLifecycle: starts from the flow's current value. */
    @JvmStatic
    fun <T> collectStateFlowWithLifecycle(flow: StateFlow<T>, composer: Any): State<T> =
        inComposition(composer) { flow.collectStateFlowWithLifecycle() }

    /** Flow.collectStateWithLifecycle: null until the flow first emits. */
    @JvmStatic
    fun <T> collectStateWithLifecycle(flow: Flow<T>, composer: Any): State<T?> =
        inComposition(composer) { flow.collectStateWithLifecycle() }

    @JvmStatic
    fun <T> collectState(flow: Flow<T>, composer: Any): State<T?> =
        inComposition(composer) { flow.collectStateWithLifecycle() }

    /** StateFlow.collectAsState: the flow's value, recomposing on each change. */
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Any): State<T> =
        inComposition(composer) { flow.collectAsState() }
}
