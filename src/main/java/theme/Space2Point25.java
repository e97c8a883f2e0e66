/*
 * Holds the 2.25 step as a shared DimensionValue of 18 (2.25 × 8). toString writes the step with
 * an underscore, as Space2_25, and equality is by type only.
 */
package theme;

public final class Space2Point25 extends DimensionValue {
    public static final Space2Point25 Instance = new Space2Point25(18);

    /** The same instance under the name Java callers of the scale use. */
    public static final Space2Point25 INSTANCE = Instance;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof Space2Point25;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1373825167;
    }

    @Override
    public final String toString() {
        return "Space2_25";
    }

    public Space2Point25(float f) {
        super(f);
    }
}
