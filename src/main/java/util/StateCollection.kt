package util

import androidx.compose.runtime.State
import app.ui.deals.LifecycleFlowKt
import kotlinx.coroutines.flow.StateFlow

/** StateFlow.collectAsState under the cart content's name: the composer the runtime handed over comes second. */
object StateCollection {
    @JvmStatic
    fun <T> collect(flow: StateFlow<T>, composer: Any): State<T> = LifecycleFlowKt.collectAsState(flow, composer)
}
