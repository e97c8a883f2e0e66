package signin;

/**
 * Base of sign-in failures; message is a plain mutable field, null until assigned.
 */
public abstract class SignInError {
    public String message;

    /** Signed in: the screen leaves sign-in. */
    public static final SignInError Ignored = SignInComplete.INSTANCE;

    /** The general failure; it needs no navigation. */
    public static final SignInError Unused = CartResult.INSTANCE;

    /** An account was just created. */
    public static final SignInError SignUpSuccess = SignUpSuccessEvent.INSTANCE;

    /** The email or password is wrong. */
    public static final SignInError IncorrectCredentials = IncorrectCredentialsEvent.INSTANCE;
}
