package theme;

/**
 * Bottom of the spacing scale, where each step SpaceN holds N times 8, so here 0.
 */
public final class Space0 extends DimensionValue {
    public static final Space0 Instance = new Space0(0);

    /** The same instance under the name Java callers of the scale use. */
    public static final Space0 INSTANCE = Instance;

    /**
     * Equality ignores the stored value, so every Space0 equals every other one.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof Space0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 758524273;
    }

    @Override
    public final String toString() {
        return "Space0";
    }

    public Space0(float f) {
        super(f);
    }
}
