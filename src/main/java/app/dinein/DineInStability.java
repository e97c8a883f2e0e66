package app.dinein;

/**
 * The static int the graph's view-model key map (AppGraph.createClassRegistry) reads before it puts the keys of
 * the dine-in view model (a read the shrinker left; the value is not used).
 */
public final class DineInStability {
    public static final int value = 0;

    private DineInStability() {}
}
