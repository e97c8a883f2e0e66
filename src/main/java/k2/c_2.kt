package k2

import androidx.compose.foundation.lazy.LazyItemScope
import h3.ComposeBridge

/** LazyItemScope (the library scope in [scope]), the receiver of a lazy list item's content. */
class c_2(@JvmField val scope: LazyItemScope) : ComposeBridge.Wrapper {
    override fun real(): Any = scope
}
