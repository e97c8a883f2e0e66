/*
 * Receives a Play services task failure and forwards the exception, along with a stored
 * cancellation signal, executor and callback, to a helper for an owner object chosen by the kind
 * code. Kind 0 treats the owner as CredentialProviderPlayServicesImpl. Any other kind treats it as
 * CredentialProviderGetDigitalCredentialController.
 */
package androidx.credentials.playservices;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;

import com.google.android.gms.tasks.OnFailureListener;

import credentials.ContactInfoUiState;

import java.util.concurrent.Executor;

public final class g_2 implements OnFailureListener {
    public final ContactInfoUiState callback;
    public final CancellationSignal signal;
    // The provider or controller instance the failure is forwarded to, depending on kind.
    public final Object owner;
    public final Executor executor;
    public final int kind;

    /**
     * The owner's actual type must match the kind, because the cast happens only inside onFailure;
     * a mismatch throws ClassCastException at failure time rather than here.
     */
    public g_2(Object obj, CancellationSignal cancellationSignal, Executor executor, ContactInfoUiState contactInfoUiState, int i) {
        this.kind = i;
        this.owner = obj;
        this.signal = cancellationSignal;
        this.executor = executor;
        this.callback = contactInfoUiState;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                CredentialProviderPlayServicesImpl credentialProviderPlayServicesImpl = (CredentialProviderPlayServicesImpl) this.owner;
                // The exception from the failed task is passed last, after the owner and the three
                // stored values.
                CredentialProviderPlayServicesImpl.$r8$lambda$ZiuN7M7j6nhSxISGIiu1ycEfVYw(credentialProviderPlayServicesImpl, this.signal, this.executor, this.callback, exc);
                return;
            default:
                CredentialProviderGetDigitalCredentialController credentialProviderGetDigitalCredentialController = (CredentialProviderGetDigitalCredentialController) this.owner;
                CredentialProviderGetDigitalCredentialController.$r8$lambda$KpO3c7kfkTMjoR8R2Im41hJ_h0o(credentialProviderGetDigitalCredentialController, this.signal, this.executor, this.callback, exc);
                return;
        }
    }
}
