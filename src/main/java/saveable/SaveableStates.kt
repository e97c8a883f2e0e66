/*
 * Runs rememberSaveable inside a composable lambda invoked with the caller's real composer, and
 * carries the remembered value out through a captured variable.
 */
package saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable
import h3.ComposeBridge

/** rememberSaveable(*inputs, init = init) under the cart content's name, in its compiled form. */
object SaveableStates {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun rememberSaved(inputs: Array<Any?>, init: Function0<*>, composer: Any, changed: Int): Any {
        var result: Any? = null
        // The !! makes a null from init throw inside the lambda, so only a non-null value is saved
        // and then returned.
        val content: @Composable () -> Unit = { result = rememberSaveable(*inputs) { init.invoke()!! } }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
        return result!!
    }
}
