package app.util.checks;

/**
 * Kotlin's checkNotNull failure as compiled code calls it: the value was null, so this throws
 * IllegalStateException with the given message.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(String message) {
        throw new IllegalStateException(message);
    }
}
