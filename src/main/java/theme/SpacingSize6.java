/*
 * Theme spacing constant built with the value 48 as dp, shared through one instance that is
 * exposed as both instance and INSTANCE.
 */
package theme;

public final class SpacingSize6 extends DimensionValue {
    public static final SpacingSize6 instance = new SpacingSize6(48);

    /** The same instance under the name Java callers of the scale use. */
    public static final SpacingSize6 INSTANCE = instance;

    /**
     * Equality is by type alone, so any two SpacingSize6 objects are equal even when they were
     * built with different dp values.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof SpacingSize6;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 758524279;
    }

    @Override
    public final String toString() {
        return "Space6";
    }

    /**
     * The public constructor still accepts any value; only the shared instance is fixed at 48.
     */
    public SpacingSize6(float dp) {
        super(dp);
    }
}
