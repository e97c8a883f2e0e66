package k2

import androidx.compose.foundation.lazy.LazyListState
import h3.ComposeBridge

/** LazyListState (the library state in [state]); w_2(index, offset) is LazyListState(index, offset). */
class w_2(@JvmField val state: LazyListState) : ComposeBridge.Wrapper {
    constructor(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) :
        this(LazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset))

    override fun real(): Any = state
}
