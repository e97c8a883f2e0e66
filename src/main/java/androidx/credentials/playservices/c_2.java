/*
 * Defers a call that reports an exception, together with an executor and a callback, to one of
 * four helpers chosen by a kind code when invoke() runs. Kind 0 reaches
 * CredentialProviderPlayServicesImpl, 1 reaches CreateDigitalCredentialController, 2 reaches the
 * create-restore controller, and any other value reaches the get-restore controller. The helper's
 * return value is returned unchanged.
 */
package androidx.credentials.playservices;

import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import credentials.ContactInfoUiState;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0 {
    // Selects which wrapped call invoke() makes.
    public final int kind;
    public final ContactInfoUiState callback;
    public final Exception exception;
    public final Executor executor;

    /**
     * Fixes the kind at 0, so objects built this way always take the
     * CredentialProviderPlayServicesImpl branch.
     */
    public c_2(Exception exc, Executor executor, ContactInfoUiState contactInfoUiState) {
        this.kind = 0;
        this.exception = exc;
        this.executor = executor;
        this.callback = contactInfoUiState;
    }

    /**
     * Takes the kind explicitly; passing 0 here reaches the same branch as the three-argument
     * constructor.
     */
    public c_2(Executor executor, ContactInfoUiState contactInfoUiState, Exception exc, int i) {
        this.kind = i;
        this.executor = executor;
        this.callback = contactInfoUiState;
        this.exception = exc;
    }

    @Override
    public final Object invoke() {
        // Case 0 passes the exception first, while the other cases pass it last after the executor
        // and callback, matching each helper's parameter order.
        switch (this.kind) {
            case 0:
                Executor executor = this.executor;
                ContactInfoUiState contactInfoUiState = this.callback;
                return CredentialProviderPlayServicesImpl.$r8$lambda$ZTOmcSIYlhRw0U7DeRTc4rOhVj0(this.exception, executor, contactInfoUiState);
            case 1:
                ContactInfoUiState contactInfoUiState2 = this.callback;
                Executor executor2 = this.executor;
                Exception exc = this.exception;
                return CreateDigitalCredentialController.$r8$lambda$Ly__WZ_kcxZdO_AS1BlFXaLWV_s(executor2, contactInfoUiState2, exc);
            case 2:
                ContactInfoUiState contactInfoUiState3 = this.callback;
                Executor executor3 = this.executor;
                Exception exc2 = this.exception;
                return CredentialProviderCreateRestoreCredentialController.$r8$lambda$zpwR_bI_yeldhlG7ygJcF2M8QvI(executor3, contactInfoUiState3, exc2);
            // Any kind other than 0, 1 or 2 lands here.
            default:
                ContactInfoUiState contactInfoUiState4 = this.callback;
                Executor executor4 = this.executor;
                Exception exc3 = this.exception;
                return CredentialProviderGetRestoreCredentialController.$r8$lambda$BbJmZGGCaHaOn3mv1V4ahkmTNzg(executor4, contactInfoUiState4, exc3);
        }
    }
}
