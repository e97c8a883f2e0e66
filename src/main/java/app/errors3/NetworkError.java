package app.errors3;

/**
 * Checked Throwable subclass whose one constructor only stores the given message.
 */
public final class NetworkError extends Throwable {
    public NetworkError(String message) {
        super(message);
    }
}
