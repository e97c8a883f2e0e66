package signin;

/**
 * Outcome listener for a login attempt: success, cancellation or failure.
 */
public interface SignInCallback {
    void onSuccess(FacebookLoginResult loginResult);

    void onCancel();

    void onError(qi.m error);
}
