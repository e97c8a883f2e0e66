/*
 * Nested-scroll connection for a ScrollState. In onPreFling for source 1, it consumes the
 * horizontal part of the available movement, limited to one page step, when the scroll position is
 * away from zero. Offsets travel as longs packing two floats, with x in the upper and y in the
 * lower 32 bits. onPostScroll throws CancellationException for source 2 when horizontal movement
 * is left over, and the other callbacks return zero or a zeroed Velocity.
 */
package app.scroll;

import app.motion.Orientation2;

import app.nestedscroll.NestedScrollConnection;

import app.unit.Velocity;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.ranges.RangesKt;

public final class ScrollNestedConnection implements NestedScrollConnection
{
    public final ScrollState state;
    
    public ScrollNestedConnection(final ScrollState state) {
        final Orientation2 orientation = Orientation2.Vertical;
        this.state = state;
    }
    
    @Override
    public final long onPreFling(final int source, final long available) {
        final Orientation2 orientation = Orientation2.Vertical;
        if (source == 1) {
            final ScrollState state = this.state;
            final com.google.android.gms.common.api.internal.c0_2 position = state.scrollPosition;
            if (Math.abs(position.d()) > 1e-06) {
                // the x component is packed into the upper 32 bits
                final int xBits = (int)(available >> 32);
                if (Math.abs(Float.intBitsToFloat(xBits)) > 0.0f) {
                    // Example: with d 0.25 and state.pageSize() 100, start is 25. With a layout
                    // page size of 100 and spacing 10, end is -110 + 25 = -85. Because d is
                    // positive the two are swapped, so the range is -85 to 25.
                    float start = position.d() * state.pageSize();
                    float end = (state.layoutInfo().pageSize + state.layoutInfo().pageSpacing) * -Math.signum(position.d()) + start;
                    if (position.d() > 0.0f) {
                        final float swap = end;
                        end = start;
                        start = swap;
                    }
                    final float offset = -RangesKt.coerceIn(Float.intBitsToFloat(xBits), start, end);
                    // The clamped value is negated before dispatch and the consumed amount is
                    // negated back, so the returned x keeps the caller's sign.
                    final float consumed = -state.scrollableState.dispatchRawDelta(offset);
                    final Orientation2 vertical = Orientation2.Vertical;
                    final float y = Float.intBitsToFloat((int)(available & 0xFFFFFFFFL));
                    final long xPart = Float.floatToRawIntBits(consumed);
                    // The result carries the consumed x in the upper half and the available y,
                    // unchanged, in the lower half.
                    return Float.floatToRawIntBits(y) & 0xFFFFFFFFL | xPart << 32;
                }
            }
        }
        return 0L;
    }
    
    @Override
    public final long onPostScroll(final int source, final long consumed, final long available) {
        if (source == 2) {
            final Orientation2 orientation = Orientation2.Vertical;
            if (Float.intBitsToFloat((int)(available >> 32)) != 0.0f) {
                throw new CancellationException("Scroll cancelled");
            }
        }
        return 0L;
    }
    
    @Override
    public final Object onPostFling(final long available, final Continuation continuation) {
        return new Velocity(0L);
    }
    
    @Override
    public final Object onPreScroll(final long consumed, final long available, final Continuation continuation) {
        final Orientation2 orientation = Orientation2.Vertical;
        final Orientation2 vertical = Orientation2.Vertical;
        final long velocity = Velocity.copy(available, 0.0f, 0.0f, 1);
        return new Velocity(velocity);
    }
}
