package app.errors3;

/**
 * Checked Throwable subclass that only passes its message to Throwable.
 */
public final class StorageError extends Throwable {
    public StorageError(String message) {
        super(message);
    }
}
