package k2

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import h3.ComposeBridge

/**
 * LazyListStateKt: a = rememberLazyListState() as the shrunk code calls it, (changed flags, default mask, composer):
 * the index and offset were constants the shrinker dropped, and the mask marks both as defaulted.
 */
object y_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(changed: Int, mask: Int, composer: Any): w_2 {
        var result: w_2? = null
        val content: @Composable () -> Unit = {
            val state = rememberLazyListState()
            result = remember(state) { w_2(state) }
        }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
        return result!!
    }
}
