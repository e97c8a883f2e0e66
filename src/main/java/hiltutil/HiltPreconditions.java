package hiltutil;

/**
 * Hilt's state check under the name some injected fragments use.
 */
public final class HiltPreconditions {
    private HiltPreconditions() {}

    public static void checkState(boolean expression, String errorMessage) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessage);
    }
}
