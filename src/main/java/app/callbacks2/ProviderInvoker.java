/*
 * Function0 that returns PermissionsModule.provide() for id 0 and for every other id alike, so the
 * id does not change the result.
 */
package app.callbacks2;

import app.permissions.PermissionsModule;

import kotlin.jvm.functions.Function0;

public final class ProviderInvoker implements Function0 {
    public final int id;

    public ProviderInvoker(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        if (this.id == 0) {
            return PermissionsModule.provide();
        }
        return PermissionsModule.provide();
    }
}
