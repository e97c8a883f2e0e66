package app.errors3;

/**
 * Checked Throwable subclass carrying nothing but the message passed in.
 */
public final class ValidationError extends Throwable {
    public ValidationError(String message) {
        super(message);
    }
}
