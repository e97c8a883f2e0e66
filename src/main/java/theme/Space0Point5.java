/*
 * Holds the half step of the spacing scale: one shared DimensionValue of 4, which is 0.5 × 8.
 * Equality checks only the type, so any Space0Point5 equals Instance whatever value its public
 * constructor received.
 */
package theme;

public final class Space0Point5 extends DimensionValue {
    public static final Space0Point5 Instance = new Space0Point5(4);

    /** The same instance under the name Java callers of the scale use. */
    public static final Space0Point5 INSTANCE = Instance;
    public static final Space0Point5 instance = Instance;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof Space0Point5;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1202610969;
    }

    @Override
    public final String toString() {
        return "Space0_5";
    }

    public Space0Point5(float f) {
        super(f);
    }
}
