/*
 * Holds the 3 step as a shared DimensionValue of 24 (3 × 8), also exposed as instance and spacing.
 * Any Space3 equals any other, and the hash is a constant.
 */
package theme;

public final class Space3 extends DimensionValue {
    public static final Space3 Instance = new Space3(24);

    /** The same instance under the name Java callers of the scale use. */
    public static final Space3 INSTANCE = Instance;
    public static final Space3 instance = Instance;
    public static final Space3 spacing = Instance;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof Space3;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 758524276;
    }

    @Override
    public final String toString() {
        return "Space3";
    }

    public Space3(float f) {
        super(f);
    }
}
