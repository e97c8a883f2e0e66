/*
 * Holds the 2.5 step as a shared DimensionValue of 20 (2.5 × 8). equals accepts any Space2Point5,
 * so the fixed hash code keeps equal objects hashing alike.
 */
package theme;

public final class Space2Point5 extends DimensionValue {
    public static final Space2Point5 Instance = new Space2Point5(20);

    /** The same instance under the name Java callers of the scale use. */
    public static final Space2Point5 INSTANCE = Instance;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof Space2Point5;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1202609047;
    }

    @Override
    public final String toString() {
        return "Space2_5";
    }

    public Space2Point5(float f) {
        super(f);
    }
}
