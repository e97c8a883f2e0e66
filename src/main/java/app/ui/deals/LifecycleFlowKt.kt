/*
 * Turns flows into Compose State that collects only while the lifecycle is at least a given state,
 * by running collection inside produceState and repeatOnLifecycle. The two convenience extensions
 * take the lifecycle from LocalLifecycleOwner and differ only in their starting value, and
 * toLocaleKey builds a z.c_2 from lowercased strings.
 */
package app.ui.deals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Composable
fun <T> Flow<T>.collectStateWithLifecycle(): State<T?> {
    // Until the first emission arrives while the lifecycle is started, the returned state holds
    // null.
    val lifecycleOwner = LocalLifecycleOwner.current

    return this.collectWithLifecycle(
        lifecycleOwner = lifecycleOwner.lifecycle,
        initialValue = null,
    )
}

@Composable
fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: Lifecycle,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = EmptyCoroutineContext,
    initialValue: T,
): State<T> = produceState(initialValue, this, lifecycleOwner, lifecycleState, context) {
    // repeatOnLifecycle cancels collection when the lifecycle drops below lifecycleState and
    // restarts it when it returns; value keeps the last emission in the meantime.
    lifecycleOwner.repeatOnLifecycle(lifecycleState) {
        if (context == EmptyCoroutineContext) {
            this@collectWithLifecycle.collect {
                value = it
            }
        } else {
            withContext(context) {
                this@collectWithLifecycle.collect {
                    value = it
                }
            }
        }
    }
}

@Composable
fun <T> StateFlow<T>.collectStateFlowWithLifecycle(): State<T> {
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    return collectWithLifecycle(
        lifecycleOwner = lifecycle,
        initialValue = value,
    )
}

fun String.toLocaleKey(): z.c_2 = Locale.US.let {
    z.c_2("sprd".lowercase(it), this.lowercase(it))
}
