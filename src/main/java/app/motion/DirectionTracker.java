/*
 * Passes each delta to the state's onDelta callback, returns the amount it consumed, and records
 * in two mutable states whether that amount was positive or negative.
 */
package app.motion;

import app.runtime.MutableStateImpl;

public final class DirectionTracker implements Consumer2 {
    public final EmptyContent state;

    public DirectionTracker(EmptyContent emptyContent) {
        this.state = emptyContent;
    }

    @Override // app.motion.Consumer2
    public final float consume(float f) {
        // A NaN delta is consumed as 0 without calling onDelta or touching either flag.
        if (Float.isNaN(f)) {
            return 0.0f;
        }
        EmptyContent emptyContent = this.state;
        // A consumed 5 sets movedForward true and movedBackward false, and a consumed 0 sets both
        // flags false.
        float consumed = ((Number) emptyContent.onDelta.invoke(Float.valueOf(f))).floatValue();
        ((MutableStateImpl) emptyContent.movedForward).setValue(Boolean.valueOf(consumed > 0.0f));
        ((MutableStateImpl) emptyContent.movedBackward).setValue(Boolean.valueOf(consumed < 0.0f));
        return consumed;
    }
}
