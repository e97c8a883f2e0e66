/*
 * Abstract stub combining IdentityCredentialStub with RemoteService, built by passing 0 to the
 * superclass constructor.
 */
package app.ui2;

import app.credentials.stub.IdentityCredentialStub;

public abstract class BinderStubBase extends IdentityCredentialStub implements RemoteService {
    public static final int BASE_TRANSACTION = 0;

    protected BinderStubBase() {
        super(0);
    }
}
