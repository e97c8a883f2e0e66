/*
 * Theme spacing constant built with the value 40 as dp, shared through one instance that is
 * exposed as both instance and INSTANCE.
 */
package theme;

public final class SpacingSize5 extends DimensionValue {
    public static final SpacingSize5 instance = new SpacingSize5(40);

    /** The same instance under the name Java callers of the scale use. */
    public static final SpacingSize5 INSTANCE = instance;

    /**
     * Equality is by type alone, so any two SpacingSize5 objects are equal even when they were
     * built with different dp values.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof SpacingSize5;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 758524278;
    }

    @Override
    public final String toString() {
        return "Space5";
    }

    /**
     * The public constructor still accepts any value; only the shared instance is fixed at 40.
     */
    public SpacingSize5(float dp) {
        super(dp);
    }
}
