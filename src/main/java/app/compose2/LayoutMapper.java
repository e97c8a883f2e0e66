/*
 * Maps an input using a value read from a State on every call, so each call sees the current
 * value; kind picks the mapping.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import runtime.State;
import unit.Density;
import unit.Dp;
import unit.PackedOffset;

public final class LayoutMapper implements Function1 {
    public final int kind;
    public final State source;

    public LayoutMapper(State state, int kind) {
        this.kind = kind;
        this.source = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.kind) {
            // Kind 0 rounds the Dp to pixels. For example, 10dp at density 2 gives 20, which is
            // packed as 20 << 32 = 85899345920.
            case 0:
                // rounded x in the upper 32 bits, y of 0 in the lower 32 bits
                long packed = (long) ((Density) input).roundToPx(((Dp) this.source.getValue()).value) << 32 | (0 & 4294967295L);
                return new PackedOffset(packed);
            default:
                ((androidx.compose.ui.graphics.t0) input).b(((Number) this.source.getValue()).floatValue());
                return Unit.INSTANCE;
        }
    }
}
