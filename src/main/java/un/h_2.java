package un;

/**
 * Guava's collection preconditions under the name the shrinker gave them (CollectPreconditions, package-private in
 * Guava): the graph's view-model key map checks its expected size with d.
 */
public final class h_2 {
    private h_2() {}

    /** checkNonnegative: the value itself, or IllegalArgumentException when it is negative. */
    public static int d(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
