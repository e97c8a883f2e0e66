package app.ui2;

/**
 * Shrunk name of Hilt's state check, used by the Java fragment bases: a is checkState.
 */
public final class cd_2 {
    private cd_2() {}

    public static void a(boolean expression, String errorMessage) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessage);
    }
}
