package di;

import java.util.HashMap;
import java.util.Set;

public final class ProviderRegistry {
    public final HashMap providers = new HashMap<>();

    /**
     * An empty set leaves the map empty; a non-ProviderHolder element throws ClassCastException.
     */
    public ProviderRegistry(Set set) {
        for (ProviderHolder providerHolder : (Set<ProviderHolder>) set) {
            // Every holder is stored under the same key, so the last one wins.
            this.providers.put(PolynomialFitter.class, providerHolder.provider);
        }
    }

    public ProviderRegistry() {
        new HashMap<>();
    }
}
