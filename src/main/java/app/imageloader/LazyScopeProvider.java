/*
 * ScopeProvider whose volatile scope field is assigned from outside. getScope returns it as is,
 * which is null until something sets it.
 */
package app.imageloader;

import app.coroutines.n0_2;
import app.coroutines.o0_2;

public final class LazyScopeProvider implements ScopeProvider {
    public volatile o0_2 scope;

    @Override // app.imageloader.ScopeProvider
    public final n0_2 getScope() {
        return this.scope;
    }
}
