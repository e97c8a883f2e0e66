package util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import h3.ComposeBridge

/** stringResource under the cart content's name: the composer the runtime handed over comes last. */
object StringResources {
    @Suppress("UNCHECKED_CAST")
    private fun inComposition(composer: Any, block: @Composable () -> String): String {
        var result: String? = null
        val content: @Composable () -> Unit = { result = block() }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
        return result!!
    }

    @JvmStatic
    fun get(id: Int, composer: Any): String = inComposition(composer) { stringResource(id) }

    /** The string with its format arguments filled in. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun format(id: Int, args: Array<Any?>, composer: Any): String =
        inComposition(composer) { stringResource(id, *(args as Array<out Any>)) }
}
