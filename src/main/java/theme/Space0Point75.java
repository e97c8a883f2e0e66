/*
 * Holds the 0.75 step of the spacing scale as one shared DimensionValue of 6 (0.75 × 8). Equality
 * is by type only, and the hash is a fixed constant to match.
 */
package theme;

public final class Space0Point75 extends DimensionValue {
    public static final Space0Point75 Instance = new Space0Point75(6);

    /** The same instance under the name Java callers of the scale use. */
    public static final Space0Point75 INSTANCE = Instance;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof Space0Point75;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1373765740;
    }

    @Override
    public final String toString() {
        return "Space0_75";
    }

    public Space0Point75(float f) {
        super(f);
    }
}
