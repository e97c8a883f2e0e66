/*
 * Password-type CredentialRequest; the no-argument form supplies an empty Bundle, and the
 * two-argument form accepts any type string.
 */
package app.credentials;

import android.os.Bundle;

public final class PasswordCredential extends CredentialRequest {

    public PasswordCredential(Bundle data) {
        super(data, "android.credentials.TYPE_PASSWORD_CREDENTIAL");
    }

    public PasswordCredential() {
        this(new Bundle());
    }

    public PasswordCredential(Bundle data, String type) {
        super(data, type);
    }
}
