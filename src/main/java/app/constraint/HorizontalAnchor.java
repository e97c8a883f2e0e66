/*
 * Value object naming one horizontal edge of a constraint reference by id and index. Equality and
 * hashing cover all three fields, and id must be non-null because both call methods on it.
 */
package app.constraint;

public final class HorizontalAnchor {
    public final Object id;
    public final int index;
    public final ConstraintReference reference;

    public HorizontalAnchor(Object id, int index, ConstraintReference reference) {
        this.id = id;
        this.index = index;
        this.reference = reference;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalAnchor)) {
            return false;
        }
        HorizontalAnchor horizontalAnchor = (HorizontalAnchor) obj;
        return this.id.equals(horizontalAnchor.id) && this.index == horizontalAnchor.index && this.reference.equals(horizontalAnchor.reference);
    }

    /**
     * Example: an id hash of 7, index 1 and reference hash R give (7 * 31 + 1) * 31 + R = 6758 +
     * R.
     */
    @Override
    public final int hashCode() {
        return this.reference.hashCode() + (((this.id.hashCode() * 31) + this.index) * 31);
    }

    @Override
    public final String toString() {
        return "HorizontalAnchor(id=" + this.id + ", index=" + this.index + ", reference=" + this.reference + ')';
    }
}
