/*
 * Immutable value that holds a text direction, an integer offset and a selectable id, with
 * equality, hashing and a string form that all depend on those three fields.
 */
package app.compat.util;

import bidi.TextDirection;

public final class AnchorInfo {
    public final TextDirection direction;
    public final int offset;
    public final long selectableId;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AnchorInfo) {
            AnchorInfo anchorInfo = (AnchorInfo) obj;
            // The direction is compared by identity with ==, while the offset and the id are
            // compared as primitive values.
            return this.direction == anchorInfo.direction && this.offset == anchorInfo.offset && this.selectableId == anchorInfo.selectableId;
        }
        return false;
    }

    public final int hashCode() {
        // The direction must be non-null here. The long id is folded to an int by XOR-ing its high
        // 32 bits into its low 32 bits: for example, id 0x1_00000002 folds to 1 ^ 2 = 3.
        int hashCode = ((this.direction.hashCode() * 31) + this.offset) * 31;
        long j = this.selectableId;
        return hashCode + ((int) (j ^ (j >>> 32)));
    }

    public final String toString() {
        return "AnchorInfo(direction=" + this.direction + ", offset=" + this.offset + ", selectableId=" + this.selectableId + ")";
    }

    public AnchorInfo(TextDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }
}
