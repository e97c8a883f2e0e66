package app.ui2;

/**
 * The checks the injected fragments and the graph make, as Hilt makes them.
 */
public final class Preconditions {
    private Preconditions() {}

    public static void checkState(boolean expression, String errorMessageTemplate, Object... args) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessageTemplate, args);
    }

    public static <T> T checkNotNull(T reference) {
        return dagger.hilt.internal.Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        return dagger.hilt.internal.Preconditions.checkNotNull(reference, errorMessage);
    }
}
