package cart.ordertype;

/**
 * The static int the graph's view-model key map (AppGraph.createClassRegistry) reads before it puts the keys of
 * the order-type view models (a read the shrinker left; the value is not used).
 */
public final class OrderTypeStability {
    public static final int value = 0;

    private OrderTypeStability() {}
}
