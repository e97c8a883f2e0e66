package k2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import h3.ComposeBridge

/**
 * LazyListScope (the library scope in [scope]), handed to the content lambda of a lazy list: d = items(count, key,
 * contentType, itemContent), whose item content receives its LazyItemScope as a [c_2] and the index.
 */
class h_2(@JvmField val scope: LazyListScope) : ComposeBridge.Wrapper {
    @Suppress("UNCHECKED_CAST")
    fun d(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>?, itemContent: Any) {
        val typeOf = contentType as ((Int) -> Any?)?
        scope.items(count, key as ((Int) -> Any)?, typeOf ?: { null }) { index ->
            b_2.invokeItem(itemContent, c_2(this), index, currentComposer)
        }
    }

    /** item(key = null, contentType = null, content): the content receives its LazyItemScope as a [c_2]. */
    fun item(content: Any) {
        scope.item { b_2.invokeItem(content, c_2(this), currentComposer) }
    }

    override fun real(): Any = scope
}
