/*
 * Returns a boxed Float computed from the progress state each time it is invoked, with the choice
 * of formula fixed by the three flags given at construction.
 */
package app.rewards4;

import h3.y2_2;

import kotlin.jvm.functions.Function0;

public final class OffsetValueProvider implements Function0 {

    public final boolean fromStart;
    public final boolean reversed;
    public final boolean active;
    public final y2_2 progress;

    public OffsetValueProvider(boolean fromStart, boolean reversed, boolean active, y2_2 progress) {
        this.fromStart = fromStart;
        this.reversed = reversed;
        this.active = active;
        this.progress = progress;
    }

    @Override
    public final Object invoke() {
        boolean fromStart = this.fromStart;
        y2_2 state = this.progress;
        // fromStart takes priority: a progress of 0.25 gives 0.75. Otherwise reversed and active
        // together give -0.25. Any other combination gives 0.
        return Float.valueOf(fromStart ? 1.0f - ((Number) state.getValue()).floatValue() : this.reversed && this.active ? -((Number) state.getValue()).floatValue() : 0.0f);
    }
}
