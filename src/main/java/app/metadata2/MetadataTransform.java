/*
 * Value wrapper around one MetadataTransformFunction, which each instance creates for itself in
 * its constructor.
 */
package app.metadata2;

public final class MetadataTransform {
    public final MetadataTransformFunction transformFn;

    public MetadataTransform() {
        MetadataTransformFunction transformFn = new MetadataTransformFunction();
        this.transformFn = transformFn;
    }

    /**
     * Equality and the hash both delegate to the wrapped function, so two transforms are equal
     * exactly when their functions are.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetadataTransform)) {
            return false;
        }
        return this.transformFn.equals(((MetadataTransform) obj).transformFn);
    }

    public final int hashCode() {
        return this.transformFn.hashCode();
    }

    public final String toString() {
        // The past and future counts in this text are fixed at 0; they do not come from any field.
        return "MetadataTransform(past=0, future=0, transformFn=" + this.transformFn + ")";
    }
}
