package app.errors3;

/**
 * Checked Throwable subclass that only keeps the message given at construction.
 */
public final class TimeoutError extends Throwable {
    public TimeoutError(String message) {
        super(message);
    }
}
