/*
 * Wraps one of twelve single-argument helper calls as a Runnable, holding only a callback and a
 * kind code that picks the target when run() executes. Kinds 0 to 6 go to
 * CredentialProviderPlayServicesImpl, 7 and 8 to CreatePublicKeyCredentialController, 9 to
 * GetCredentialController, and 10 to the ResponseUtils.Companion helper. Any other value goes to
 * SignalCredentialStateController.
 */
package androidx.credentials.playservices;

import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;

import credentials.ContactInfoUiState;

public final class b_2 implements Runnable {
    // Selects which wrapped call run() makes.
    public final int kind;
    /**
     * The only argument handed to the selected helper; no executor is kept, so the helper runs on
     * whichever thread calls run().
     */
    public final ContactInfoUiState callback;

    /**
     * Stores the kind without validation, so any value outside 0 to 10 selects the default branch.
     */
    public b_2(ContactInfoUiState contactInfoUiState, int i) {
        this.kind = i;
        this.callback = contactInfoUiState;
    }

    @Override
    public final void run() {
        // Each case returns right after its call, so one run() triggers exactly one helper; for
        // example, kind 8 calls only the second CreatePublicKeyCredentialController helper.
        switch (this.kind) {
            case 0:
                CredentialProviderPlayServicesImpl.$r8$lambda$VaWGKHMq8i7_ItapkC_lFK107fk(this.callback);
                return;
            case 1:
                CredentialProviderPlayServicesImpl.$r8$lambda$DfT1zIu2fR0eiSNwtnuBSJy7kq8(this.callback);
                return;
            case 2:
                CredentialProviderPlayServicesImpl.$r8$lambda$4jXvrTRoERmCISXRfwXYkLdVeEA(this.callback);
                return;
            case 3:
                CredentialProviderPlayServicesImpl.$r8$lambda$33t67ADGbdHQ3I8DmDG2pssxk8c(this.callback);
                return;
            case 4:
                CredentialProviderPlayServicesImpl.$r8$lambda$AHEPAGD45_gIS5fVQxoF8ULId_Y(this.callback);
                return;
            case 5:
                CredentialProviderPlayServicesImpl.$r8$lambda$CzTvhVIglA1BRk85Mc5RmIPn_9A(this.callback);
                return;
            case 6:
                CredentialProviderPlayServicesImpl.$r8$lambda$5b_NZniORttBMkbFQZx_nT7Z9tM(this.callback);
                return;
            case 7:
                CreatePublicKeyCredentialController.$r8$lambda$6M0KRaoH119jhRKh3psRrc4csUI(this.callback);
                return;
            case 8:
                CreatePublicKeyCredentialController.$r8$lambda$_GN4umxeS5F6UHRnHcrIXy5uhhE(this.callback);
                return;
            case 9:
                GetCredentialController.$r8$lambda$A5wmlNLcHNUTTt7tF_BpaFtIJOo(this.callback);
                return;
            case 10:
                ((ResponseUtils.Companion) null).$r8$lambda$Bu7Ve_NkPtKJ_JSK5NOh4ur2G5U(this.callback);
                return;
            default:
                SignalCredentialStateController.$r8$lambda$iqP5xvfMWXofaHXV9xd1sTYiplA(this.callback);
                return;
        }
    }
}
