package app.checkout;

/**
 * The static int the graph's view-model key map (AppGraph.createClassRegistry) reads before it puts the keys of
 * the manual-fire view model (a read the shrinker left; the value is not used).
 */
public final class ManualFireStability {
    public static final int value = 0;

    private ManualFireStability() {}
}
