/*
 * Adapts a one-argument function to a CredentialProviderPlayServicesImpl helper, supplying a
 * stored cancellation signal, executor and callback alongside the incoming value.
 */
package androidx.credentials.playservices;

import android.os.CancellationSignal;

import credentials.ContactInfoUiState;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class e_2 implements Function1 {
    public final ContactInfoUiState callback;
    public final CancellationSignal cancellationSignal;
    public final Executor executor;

    public e_2(CancellationSignal cancellationSignal, Executor executor, ContactInfoUiState contactInfoUiState) {
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = contactInfoUiState;
    }

    @Override
    public final Object invoke(Object obj) {
        ContactInfoUiState contactInfoUiState = this.callback;
        CancellationSignal cancellationSignal = this.cancellationSignal;
        // The argument is cast to Void, so only null is accepted; any other object throws
        // ClassCastException before the helper runs.
        return CredentialProviderPlayServicesImpl.$r8$lambda$McATJhcckTZ1GXTTotrMY9ugoKk(cancellationSignal, this.executor, contactInfoUiState, (Void) obj);
    }
}
