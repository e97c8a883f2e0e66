package app.renlavik;

/**
 * The static int the graph's view-model key map (AppGraph.createClassRegistry) reads before it puts the keys of
 * the My DQ view models (a read the shrinker left; the value is not used).
 */
public final class MyDqStability {
    public static final int value = 0;

    private MyDqStability() {}
}
