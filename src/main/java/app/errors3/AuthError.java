/*
 * Checked Throwable subclass that only stores the message given to its constructor.
 */
package app.errors3;

public final class AuthError extends Throwable {
    public AuthError(String message) {
        super(message);
    }
}
