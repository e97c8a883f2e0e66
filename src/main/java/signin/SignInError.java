package signin;

/**
 * Base of sign-in failures; message is a plain mutable field, null until assigned.
 */
public abstract class SignInError {
    public String message;
}
