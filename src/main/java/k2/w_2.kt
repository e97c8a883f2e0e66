package k2

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import h3.ComposeBridge

/**
 * LazyListState (the library state in [state]); w_2(index, offset) is LazyListState(index, offset). Its fields and
 * members as the decompiled callers read them (foundation 1.11.2, fields in declaration order): e = scrollPosition
 * (a() its index, b() its scroll offset), h() = layoutInfo (the measure result: n = totalItemsCount).
 */
class w_2(@JvmField val state: LazyListState) : ComposeBridge.Wrapper {
    constructor(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) :
        this(LazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset))

    /** scrollPosition: reads the state's current first visible item and its offset. */
    @JvmField
    val e: ScrollPosition = ScrollPosition(state)

    /** layoutInfo, as of this call. */
    fun h(): LayoutInfo = LayoutInfo(state.layoutInfo)

    override fun real(): Any = state

    /** LazyListScrollPosition: a() = index, b() = scrollOffset. */
    class ScrollPosition(private val state: LazyListState) {
        fun a(): Int = state.firstVisibleItemIndex

        fun b(): Int = state.firstVisibleItemScrollOffset
    }

    /** LazyListMeasureResult: n = totalItemsCount. */
    class LayoutInfo(@JvmField val info: LazyListLayoutInfo) {
        @JvmField
        val n: Int = info.totalItemsCount
    }
}
