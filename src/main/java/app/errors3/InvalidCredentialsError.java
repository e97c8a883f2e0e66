package app.errors3;

/**
 * The email and password matched no account. Extends Throwable directly, as its siblings do, so catch (Exception)
 * does not catch it.
 */
public final class InvalidCredentialsError extends Throwable {
    public InvalidCredentialsError(String message) {
        super(message);
    }
}
