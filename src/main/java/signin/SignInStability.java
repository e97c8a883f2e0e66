package signin;

/**
 * The static int the graph's view-model key map (AppGraph.createClassRegistry) reads before it puts the keys of
 * the sign-in view models (a read the shrinker left; the value is not used).
 */
public final class SignInStability {
    public static final int value = 0;

    private SignInStability() {}
}
