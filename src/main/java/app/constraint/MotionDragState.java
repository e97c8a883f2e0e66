/*
 * Immutable snapshot of a drag with value equality: whether it is active, the packed drag offset
 * and the packed velocity.
 */
package app.constraint;

import app.geometry.Offset;
import app.unit.Velocity;

public final class MotionDragState {
    public final boolean isDragging;
    public final long dragAmount;
    public final long velocity;

    public MotionDragState(long dragAmount, long velocity, boolean isDragging) {
        this.isDragging = isDragging;
        this.dragAmount = dragAmount;
        this.velocity = velocity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionDragState state)) {
            return false;
        }
        // Offsets compare through Offset.equalsImpl while velocities compare as raw longs. The
        // hash uses 1231 or 1237 for the flag, as Boolean.hashCode does, so true contributes 1231
        // * 31 = 38161 before the offset hash is added.
        return this.isDragging == state.isDragging && Offset.equalsImpl(this.dragAmount, state.dragAmount) && this.velocity == state.velocity;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.velocity) + ((Offset.hashCodeImpl(this.dragAmount) + ((this.isDragging ? 1231 : 1237) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "MotionDragState(isDragging=" + this.isDragging + ", dragAmount=" + Offset.toStringImpl(this.dragAmount) + ", velocity=" + Velocity.toStringImpl(this.velocity) + ')';
    }
}
