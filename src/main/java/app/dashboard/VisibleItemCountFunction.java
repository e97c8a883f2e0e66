/*
 * Supplies a page index from a PagerState, with the query chosen by mode. Mode 0 returns
 * scrollPosition.c(). Modes 1, 2 and any value not handled elsewhere return currentPageIndex().
 * Mode 3 returns the settled page while a scroll runs and scrollPosition.c() otherwise. Mode 4
 * computes a target page and clamps it with coercePage.
 */
package app.dashboard;

import app.runtime.ComputedState;
import app.runtime.IntState;
import app.scroll.PagerState;
import app.scroll.ScrollDefaults;

import kotlin.jvm.functions.Function0;

public final class VisibleItemCountFunction implements Function0 {
    public final int mode;
    public final PagerState owner;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Integer.valueOf(this.owner.scrollPosition.c());
            case 1:
                return Integer.valueOf(this.owner.currentPageIndex());
            case 2:
                return Integer.valueOf(this.owner.currentPageIndex());
            case 3:
                PagerState pagerState = this.owner;
                if (pagerState.scrollableState.isScrollInProgress()) {
                    return Integer.valueOf(pagerState.settledPageState.getIntValue());
                }
                return Integer.valueOf(pagerState.scrollPosition.c());
            case 4:
                int i;
                PagerState pagerState2 = this.owner;
                IntState intState = pagerState2.targetPageState;
                if (pagerState2.scrollableState.isScrollInProgress()) {
                    // When targetPageState holds -1, the page is estimated from scrollPosition.d()
                    // instead.
                    if (intState.getIntValue() != -1) {
                        i = intState.getIntValue();
                    } else {
                        // The threshold is min(offset in px, half a page) divided by the page
                        // size. With a page of 1000 and an offset of 300 px it is 0.3, so an
                        // absolute d() of 0.4 picks firstVisiblePage + 1 when scrolling forward
                        // and firstVisiblePage otherwise; below 0.3 it falls back to
                        // scrollPosition.c().
                        i = Math.abs(pagerState2.scrollPosition.d()) >= Math.abs(Math.min(pagerState2.density.toPx(ScrollDefaults.DefaultOffset), ((float) pagerState2.pageSizeWithSpacing()) / 2.0f) / ((float) pagerState2.pageSizeWithSpacing())) ? ((Boolean) ((ComputedState) pagerState2.isScrollingForward).getValue()).booleanValue() ? pagerState2.firstVisiblePage + 1 : pagerState2.firstVisiblePage : pagerState2.scrollPosition.c();
                    }
                } else {
                    i = pagerState2.scrollPosition.c();
                }
                return Integer.valueOf(pagerState2.coercePage(i));
            default:
                return Integer.valueOf(this.owner.currentPageIndex());
        }
    }

    public VisibleItemCountFunction(PagerState pagerState, int i) {
        this.mode = i;
        this.owner = pagerState;
    }
}
