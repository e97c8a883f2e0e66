/*
 * Public-key CredentialRequest that only validates its JSON string: construction fails with
 * IllegalArgumentException when the string is empty or JsonDocument cannot parse it.
 */
package app.credentials;

import android.os.Bundle;

import app.json.JsonDocument;

public final class PublicKeyCredential extends CredentialRequest {

    public  PublicKeyCredential(Bundle data, String str) {
        super(data, "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL");
        if (!(str.length() == 0)) {
            try {
                // The parsed document is discarded; a successful parse just skips the throw.
                new JsonDocument(str);
                return;
            } catch (Exception e) {
                // Invalid JSON falls through to the exception below.
            }
        }
        throw new IllegalArgumentException("registrationResponseJson must not be empty, and must be a valid JSON");
    }
}
