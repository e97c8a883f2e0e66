/*
 * Theme spacing constant built with the value 64 as dp, shared through one instance that is
 * exposed as both instance and INSTANCE.
 */
package theme;

public final class SpacingSize8 extends DimensionValue {
    public static final SpacingSize8 instance = new SpacingSize8(64);

    /** The same instance under the name Java callers of the scale use. */
    public static final SpacingSize8 INSTANCE = instance;

    /**
     * Equality is by type alone, so any two SpacingSize8 objects are equal even when they were
     * built with different dp values.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof SpacingSize8;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 758524281;
    }

    @Override
    public final String toString() {
        return "Space8";
    }

    /**
     * The public constructor still accepts any value; only the shared instance is fixed at 64.
     */
    public SpacingSize8(float dp) {
        super(dp);
    }
}
