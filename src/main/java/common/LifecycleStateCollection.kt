package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import app.ui.deals.LifecycleFlowKt
import h3.ComposeBridge
import kotlinx.coroutines.flow.StateFlow

/**
 * The lifecycle-aware collectors under the cart content's name, for a StateFlow (collected while
 * the screen is at least started) or a LiveData (observed by the composition's lifecycle owner).
 */
object LifecycleStateCollection {
    @JvmStatic
    fun <T> collect(flow: StateFlow<T>, composer: Any): State<T> =
        LifecycleFlowKt.collectStateFlowWithLifecycle(flow, composer)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> collect(data: LiveData<T>, composer: Any): State<T?> {
        var result: State<T?>? = null
        val content: @Composable () -> Unit = { result = data.observeAsState() }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
        return result!!
    }
}
