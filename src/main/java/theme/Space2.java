/*
 * Holds the 2 step, 16 (2 × 8), as one shared DimensionValue reachable under five names: Instance,
 * INSTANCE, instance, STANDARD and DEFAULT, all the same object. Equality checks only the type, so
 * any two compare equal.
 */
package theme;

public final class Space2 extends DimensionValue {
    public static final Space2 Instance = new Space2(16);

    /** The same instance under the name Java callers of the scale use. */
    public static final Space2 INSTANCE = Instance;
    public static final Space2 instance = Instance;
    public static final Space2 STANDARD = Instance;
    public static final Space2 DEFAULT = Instance;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof Space2;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 758524275;
    }

    @Override
    public final String toString() {
        return "Space2";
    }

    public Space2(float f) {
        super(f);
    }
}
