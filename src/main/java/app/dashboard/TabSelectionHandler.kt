/*
 * Turns page numbers or scan tabs into coroutines launched on the given scope against a shared
 * pager state. Which behaviour an instance has depends only on which constructor built it.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.rewards4.ScanTab
import app.scroll.ObservableScrollState
import app.scroll.PagerState
import app.tips.ScanReceiptUseCase

// classId 0 scrolls the pager to the given page; classId 1 handles a tab selection.
class TabSelectionHandler : Function1<Any?, Any?> {
    val classId: Int
    val scope: CoroutineScope
    val state: PagerState

    /**
     * Scope-first parameter order selects classId 0, the page-scroll behaviour.
     */
    constructor(scope: CoroutineScope, state: ObservableScrollState) {
        this.classId = 0
        this.scope = scope
        this.state = state
    }

    override fun invoke(obj: Any?): Any? {
        when (classId) {
            0 -> {
                val page = obj as Int
                // The page is handed to a suspend block launched on scope, and invoke returns
                // without waiting for the scroll.
                val scroll = PageScrollSuspendLambda(state, page, null, 0)
                scope.launch(block = scroll)
                return Unit
            }
            else -> {
                val tab = obj as ScanTab
                // A ScanToRedeem selection is ignored while the pager index is above 1: index 2
                // launches nothing, while index 0 or 1 launches ScanReceiptUseCase with the tab.
                if (!(tab == ScanTab.ScanToRedeem && (state.pageIndex.value as Number).toInt() > 1)) {
                    scope.launch(block = ScanReceiptUseCase(state, tab, null, 16))
                }
                return Unit
            }
        }
    }

    /**
     * State-first parameter order selects classId 1, the tab-selection behaviour.
     */
    constructor(state: ObservableScrollState, scope: CoroutineScope) {
        this.classId = 1
        this.state = state
        this.scope = scope
    }
}
