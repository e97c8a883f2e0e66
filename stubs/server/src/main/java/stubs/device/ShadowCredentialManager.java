// Plain stand-in for the device's Credential Manager service (no credential provider, Google's included, runs under Robolectric), written for this project: the Google account comes from settings.
package stubs.device;

import android.content.Context;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The system's Credential Manager (android.credentials.CredentialManager, which androidx.credentials hands requests
 * to from API 34 on) with the device's Google account from the settings {@code signin.google.account} (the
 * account's email, the credential's id) and {@code signin.google.idToken} (the ID token Google issues for it; the
 * account when unset). A request with a Google ID option is answered with that account's Google ID credential, in
 * the bundle that GoogleIdTokenCredential.createFrom reads; without the account setting, or for any other
 * request, the answer is "no credential", as on a device without a Google account. Registered as a Robolectric
 * shadow (the driver's runs, and the tests that name it in their Config).
 */
@Implements(value = CredentialManager.class, minSdk = 34)
public class ShadowCredentialManager {

    /** The credential type of googleid's GoogleIdTokenCredential (and of its GetGoogleIdOption). */
    public static final String GOOGLE_ID_TOKEN_TYPE =
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";
    private static final String KEY_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID";
    private static final String KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN";

    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        String account = System.getProperty("signin.google.account");
        boolean asksForGoogleId = false;
        for (CredentialOption option : request.getCredentialOptions()) {
            asksForGoogleId |= GOOGLE_ID_TOKEN_TYPE.equals(option.getType());
        }
        if (account == null || account.isBlank() || !asksForGoogleId) {
            executor.execute(() -> callback.onError(
                    new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No Google account on this device")));
            return;
        }
        Bundle data = new Bundle();
        data.putString(KEY_ID, account);
        data.putString(KEY_ID_TOKEN, System.getProperty("signin.google.idToken", account));
        GetCredentialResponse response = new GetCredentialResponse(new Credential(GOOGLE_ID_TOKEN_TYPE, data));
        executor.execute(() -> callback.onResult(response));
    }
}
