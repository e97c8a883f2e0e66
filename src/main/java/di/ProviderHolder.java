/*
 * Wraps one Provider in a final field; ProviderRegistry reads it.
 */
package di;

import provider.Provider;

public final class ProviderHolder {
    public final Provider provider;

    public ProviderHolder(Provider provider) {
        this.provider = provider;
    }
}
