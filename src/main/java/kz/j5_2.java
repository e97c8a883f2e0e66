package kz;

/**
 * R8 outlines: a value class's toString step, which appends a field's value, the next field's label, that field's
 * value and the label after it (x); a composable `when` that matched no branch (u, failures.ComposeFailures).
 */
public final class j5_2 {
    private j5_2() {
    }

    public static void x(Object value, String nextLabel, String labelAfter, StringBuilder builder, Object nextValue) {
        builder.append(value);
        builder.append(nextLabel);
        builder.append(nextValue);
        builder.append(labelAfter);
    }

    public static Throwable u(int key, Object composer, boolean isNode) {
        return failures.ComposeFailures.noWhenBranch(key, (runtime.Composer) composer, isNode);
    }
}
