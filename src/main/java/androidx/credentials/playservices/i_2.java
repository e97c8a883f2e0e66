/*
 * Wraps a report of an exception to a callback as a Runnable, with the kind code picking one of
 * four helpers when run() executes. The numbering matches c_2: 0 is
 * CredentialProviderPlayServicesImpl, 1 is CreateDigitalCredentialController, 2 is the
 * create-restore controller, and any other value is the get-restore controller.
 */
package androidx.credentials.playservices;

import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import credentials.ContactInfoUiState;

public final class i_2 implements Runnable {
    public final ContactInfoUiState callback;
    public final Exception exception;
    // Selects which wrapped call run() makes.
    public final int kind;

    /**
     * No executor is stored, so the chosen helper runs on the thread that calls run(); the
     * exception is passed through as given.
     */
    public i_2(ContactInfoUiState contactInfoUiState, Exception exc, int i) {
        this.kind = i;
        this.callback = contactInfoUiState;
        this.exception = exc;
    }

    @Override
    public final void run() {
        // Every branch passes the callback first and the exception second, then returns at once,
        // so each run() makes one call.
        switch (this.kind) {
            case 0:
                CredentialProviderPlayServicesImpl.$r8$lambda$YStfLpvTYNV4aBlhmDn_sDCQbtg(this.callback, this.exception);
                return;
            case 1:
                CreateDigitalCredentialController.$r8$lambda$09xW80s2drjns2SKSL7Qh_V2Pco(this.callback, this.exception);
                return;
            case 2:
                CredentialProviderCreateRestoreCredentialController.$r8$lambda$Fg0cuLMlKiGXI3HJF0PSASZ0whs(this.callback, this.exception);
                return;
            default:
                CredentialProviderGetRestoreCredentialController.$r8$lambda$ih_X3NAClyuVfhni5ZajlfAFCzk(this.callback, this.exception);
                return;
        }
    }
}
