/*
 * Holds the 1.5 step as a shared DimensionValue of 12 (1.5 × 8). Any two Space1Point5 objects are
 * equal and hash alike, even when constructed with different values.
 */
package theme;

public final class Space1Point5 extends DimensionValue {
    public static final Space1Point5 Instance = new Space1Point5(12);

    /** The same instance under the name Java callers of the scale use. */
    public static final Space1Point5 INSTANCE = Instance;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof Space1Point5;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1202610008;
    }

    @Override
    public final String toString() {
        return "Space1_5";
    }

    public Space1Point5(float f) {
        super(f);
    }
}
