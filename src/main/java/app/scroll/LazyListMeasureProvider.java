/*
 * Adapts a ScrollState to SemanticState by turning its layout info and maxValue into the extent,
 * offset, viewport size and range that callers query. scrollToItem becomes a default-priority
 * scroll. The reversed flag changes only the order of the bounds that visibleRange reports.
 */
package app.scroll;

import androidx.compose.foundation.MutatePriority;

import app.motion.Orientation2;

import app.scanreceipt.FavoriteOrderMapper;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.dashboard.PageScrollSuspendLambda;

import app.continuation.ContinuationFrame;

import app.lazylayout.SemanticState;

import app.semantics.CollectionInfo;

public final class LazyListMeasureProvider implements SemanticState
{
    public final boolean reversed;
    public final ScrollState state;
    
    public LazyListMeasureProvider(final ScrollState state, final boolean reversed) {
        this.state = state;
        this.reversed = reversed;
    }
    
    @Override
    public final float averageSize() {
        final ScrollState state = this.state;
        // The extent is the scrollable content size from ScrollDefaults.offsetOf, with maxValue
        // used as the page count.
        return (float)ScrollDefaults.offsetOf(state.layoutInfo(), state.maxValue());
    }
    
    @Override
    public final float density() {
        return FavoriteOrderMapper.calculateTotalCost(this.state);
    }
    
    @Override
    public final int leadingOffset() {
        final ScrollState state = this.state;
        // Example: viewportStartOffset -16 and afterContentPadding 8 give 16 + 8 = 24.
        return -state.layoutInfo().viewportStartOffset + state.layoutInfo().afterContentPadding;
    }
    
    @Override
    public final Object scrollToItem(final int index, final ContinuationFrame frame) {
        final ScrollState state = this.state;
        state.getClass();
        final PageScrollSuspendLambda pageScrollSuspendLambda = new PageScrollSuspendLambda(state, index, null, 1);
        // A COROUTINE_SUSPENDED result is returned as is so the caller suspends; any completed
        // result is replaced by Unit.
        Object result = state.scroll(MutatePriority.Default, pageScrollSuspendLambda, frame);
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != suspended) {
            result = Unit.INSTANCE;
        }
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }
    
    @Override
    public final int visibleItemCount() {
        final ScrollState state = this.state;
        int n;
        if (state.layoutInfo().orientation == Orientation2.Vertical) {
            // viewportSize packs two ints; a vertical list takes the lower 32 bits and any other
            // orientation takes the upper 32 bits, matching the split used in offsetOf.
            n = (int)(state.layoutInfo().viewportSize() & 0xFFFFFFFFL);
        }
        else {
            n = (int)(state.layoutInfo().viewportSize() >> 32);
        }
        return n;
    }
    
    @Override
    public final CollectionInfo visibleRange() {
        // Example: with maxValue 5, a reversed list reports (5, 1) and any other list reports (1,
        // 5).
        if (this.reversed) {
            return new CollectionInfo(this.state.maxValue(), 1);
        }
        return new CollectionInfo(1, this.state.maxValue());
    }
}
