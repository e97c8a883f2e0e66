package app.dashboard;

/**
 * The static int the graph's view-model key map (AppGraph.createClassRegistry) reads before it puts the keys of
 * the dashboard view model (a read the shrinker left; the value is not used).
 */
public final class DashboardStability {
    public static final int value = 0;

    private DashboardStability() {}
}
