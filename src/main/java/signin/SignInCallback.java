/*
 * Receives the outcomes FacebookLoginWrapper forwards: a success result, a cancellation, or an
 * error.
 */
package signin;

public interface SignInCallback {
    void onSuccess(FacebookLoginResult loginResult);

    void onCancel();

    void onError(com.facebook.FacebookException error);
}
