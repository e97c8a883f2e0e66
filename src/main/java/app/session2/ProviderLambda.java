/*
 * Lazy provider whose `id` picks what `get` returns from the owner's config. Id 0 passes the
 * config's first part to the owner's factory and returns the resulting `Component`. Any other id
 * returns the config's second part. `config.getValue()` is read on every call.
 */
package app.session2;

import component.Component;
import config.ProviderConfig;
import inject.LazyProvider;

public final class ProviderLambda implements LazyProvider {
    public final int id;
    public final ProviderOwner owner;

    public ProviderLambda(ProviderOwner providerOwner, int id) {
        this.id = id;
        this.owner = providerOwner;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                {
                    ProviderOwner owner = this.owner;
                    return (Component) owner.factory.invoke(((ProviderConfig) owner.config.getValue()).first);
                }
            default:
                return ((ProviderConfig) this.owner.config.getValue()).second;
        }
    }
}
