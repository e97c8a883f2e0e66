/*
 * Value type for one mouse wheel scroll step: a packed offset, a time in milliseconds and an
 * apply-immediately flag, with structural equality and text. plus merges two steps into a single
 * step.
 */
package app.motion;

import app.offset.Offset;
import app.strings.BooleanText;

public final class MouseWheelScrollDelta {
    public final boolean shouldApplyImmediately;
    public final long timeMillis;
    public final long value;

    public MouseWheelScrollDelta(long j, long j2, boolean z) {
        this.value = j;
        this.timeMillis = j2;
        this.shouldApplyImmediately = z;
    }

    public final MouseWheelScrollDelta plus(MouseWheelScrollDelta mouseWheelScrollDelta) {
        // Merging adds the offsets, keeps the later time and takes only the receiver's flag. For
        // example, times 100 and 120 give 120 whatever the argument's flag is.
        return new MouseWheelScrollDelta(Offset.plus(this.value, mouseWheelScrollDelta.value), Math.max(this.timeMillis, mouseWheelScrollDelta.timeMillis), this.shouldApplyImmediately);
    }

    public final String toString() {
        return BooleanText.appendAndClose(new StringBuilder("MouseWheelScrollDelta(value=").append((Object) Offset.asString(this.value))
                .append(", timeMillis=").append(this.timeMillis).append(", shouldApplyImmediately="), this.shouldApplyImmediately, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MouseWheelScrollDelta)) {
            return false;
        }
        MouseWheelScrollDelta mouseWheelScrollDelta = (MouseWheelScrollDelta) obj;
        // Offsets are compared through Offset.areEqual, and the time and the flag are compared
        // directly.
        return Offset.areEqual(this.value, mouseWheelScrollDelta.value) && this.timeMillis == mouseWheelScrollDelta.timeMillis && this.shouldApplyImmediately == mouseWheelScrollDelta.shouldApplyImmediately;
    }

    public final int hashCode() {
        // The hash uses the usual multiply-by-31 chain: the long time is folded by xoring its
        // upper and lower halves, and the flag contributes Boolean's 1231 or 1237.
        int e = Offset.hash(this.value) * 31;
        long j = this.timeMillis;
        return ((((int) (j ^ (j >>> 32))) + e) * 31) + (this.shouldApplyImmediately ? 1231 : 1237);
    }
}
