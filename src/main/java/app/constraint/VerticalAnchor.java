/*
 * Value object naming one vertical edge of an IdReference by id and index. Equality and hashing
 * cover all three fields, and id must be non-null because both call methods on it.
 */
package app.constraint;

public final class VerticalAnchor {
    public final Object id;
    public final int index;
    public final IdReference reference;

    public VerticalAnchor(Object id, int index, IdReference reference) {
        this.id = id;
        this.index = index;
        this.reference = reference;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalAnchor)) {
            return false;
        }
        VerticalAnchor verticalAnchor = (VerticalAnchor) obj;
        return this.id.equals(verticalAnchor.id) && this.index == verticalAnchor.index && this.reference.equals(verticalAnchor.reference);
    }

    /**
     * Example: an id hash of 7, index -2 and reference hash R give (7 * 31 - 2) * 31 + R = 6665 +
     * R.
     */
    @Override
    public final int hashCode() {
        return this.reference.hashCode() + (((this.id.hashCode() * 31) + this.index) * 31);
    }

    @Override
    public final String toString() {
        return "VerticalAnchor(id=" + this.id + ", index=" + this.index + ", reference=" + this.reference + ')';
    }
}
