package theme;

public final class Space4 extends DimensionValue {
    /**
     * Four times the base, so 4 times 8 gives 32.
     */
    public static final Space4 Instance = new Space4(32);

    /** The same instance under the name Java callers of the scale use. */
    public static final Space4 INSTANCE = Instance;

    /**
     * Equality ignores the stored value, so new Space4(33) still equals Instance.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof Space4;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 758524277;
    }

    @Override
    public final String toString() {
        return "Space4";
    }

    public Space4(float f) {
        super(f);
    }
}
