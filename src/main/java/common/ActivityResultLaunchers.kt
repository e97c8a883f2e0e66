package common

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import h3.ComposeBridge

/**
 * rememberLauncherForActivityResult under the cart content's name, in its compiled form: the contract, the
 * result callback, then the composer the runtime handed over (as any of its names).
 */
object ActivityResultLaunchers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <I, O> rememberLauncher(
        contract: ActivityResultContract<I, O>,
        onResult: Function1<*, *>,
        composer: Any,
    ): ManagedActivityResultLauncher<I, O> {
        var result: ManagedActivityResultLauncher<I, O>? = null
        val callback = onResult as (O) -> Any?
        val content: @Composable () -> Unit = {
            result = rememberLauncherForActivityResult(contract) { callback(it) }
        }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
        return result!!
    }
}
