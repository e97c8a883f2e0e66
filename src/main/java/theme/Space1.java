/*
 * Holds the unit step of the spacing scale: one shared DimensionValue of 8, which every other step
 * multiplies, so Space3 is 3 × 8 = 24. The name instance is one more alias.
 */
package theme;

public final class Space1 extends DimensionValue {
    public static final Space1 Instance = new Space1(8);

    /** The same instance under the name Java callers of the scale use. */
    public static final Space1 INSTANCE = Instance;
    public static final Space1 instance = Instance;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof Space1;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 758524274;
    }

    @Override
    public final String toString() {
        return "Space1";
    }

    public Space1(float f) {
        super(f);
    }
}
