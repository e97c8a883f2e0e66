/*
 * Defers one of several two-argument helper calls until invoke() runs, by storing an executor and
 * a callback at construction and choosing the target from the kind code. Kinds 0 to 4 reach
 * CredentialProviderPlayServicesImpl, 5 and 6 reach CreatePublicKeyCredentialController, 7 reaches
 * GetCredentialController, and every other value falls to the default branch. Nothing is called
 * while the object is built. Because the fields are final, each invoke() repeats the same call
 * with the same arguments.
 */
package androidx.credentials.playservices;

import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;

import credentials.ContactInfoUiState;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    // Selects which wrapped call invoke() makes.
    public final int kind;
    /**
     * Passed unchanged as the second argument to whichever helper the kind selects.
     */
    public final ContactInfoUiState callback;
    /**
     * Passed unchanged as the first argument; this class never runs work on it itself.
     */
    public final Executor executor;

    /**
     * Argument order differs from the field order: executor, callback, then the kind code, which
     * is stored without any range check.
     */
    public a_2(Executor executor, ContactInfoUiState contactInfoUiState, int i) {
        this.kind = i;
        this.executor = executor;
        this.callback = contactInfoUiState;
    }

    @Override
    public final Object invoke() {
        // Exactly one branch runs, and its helper's return value becomes the result of invoke();
        // for example, kind 6 returns whatever the second CreatePublicKeyCredentialController
        // helper returns.
        switch (this.kind) {
            case 0:
                Executor executor = this.executor;
                ContactInfoUiState contactInfoUiState = this.callback;
                return CredentialProviderPlayServicesImpl.$r8$lambda$xgrl6ZZEG6yNGAU_HQNbfaxXN8I(executor, contactInfoUiState);
            case 1:
                Executor executor2 = this.executor;
                ContactInfoUiState contactInfoUiState2 = this.callback;
                return CredentialProviderPlayServicesImpl.$r8$lambda$QvOelUGELUhdbebsz0JNQi0EPSQ(executor2, contactInfoUiState2);
            case 2:
                Executor executor3 = this.executor;
                ContactInfoUiState contactInfoUiState3 = this.callback;
                return CredentialProviderPlayServicesImpl.$r8$lambda$MiksCaiwjpjIlIYDBOYHqFL7e0U(executor3, contactInfoUiState3);
            case 3:
                Executor executor4 = this.executor;
                ContactInfoUiState contactInfoUiState4 = this.callback;
                return CredentialProviderPlayServicesImpl.$r8$lambda$JZ7_F9FVJO3n2WcYQPDVrrhw_bM(executor4, contactInfoUiState4);
            case 4:
                Executor executor5 = this.executor;
                ContactInfoUiState contactInfoUiState5 = this.callback;
                return CredentialProviderPlayServicesImpl.$r8$lambda$NtY9OuW7eKpnH_d74UfVq3kORa4(executor5, contactInfoUiState5);
            case 5:
                Executor executor6 = this.executor;
                ContactInfoUiState contactInfoUiState6 = this.callback;
                return CreatePublicKeyCredentialController.$r8$lambda$2dXEBSpVvPiss1fLB_Tru1342Gs(executor6, contactInfoUiState6);
            case 6:
                Executor executor7 = this.executor;
                ContactInfoUiState contactInfoUiState7 = this.callback;
                return CreatePublicKeyCredentialController.$r8$lambda$JzPp6u0vFxBT7amXBQo7hAjU7hk(executor7, contactInfoUiState7);
            case 7:
                Executor executor8 = this.executor;
                ContactInfoUiState contactInfoUiState8 = this.callback;
                return GetCredentialController.$r8$lambda$rE6XMHZGxZyRyYgvwQx1lvROGmw(executor8, contactInfoUiState8);
            // Reached for any kind other than 0 to 7, including negative values and values of 8 or
            // above.
            default:
                Executor executor9 = this.executor;
                ContactInfoUiState contactInfoUiState9 = this.callback;
                return ((ResponseUtils.Companion) null).$r8$lambda$WVfR8zP8KRUovgGI__JoJr82HRY(executor9, contactInfoUiState9);
        }
    }
}
