package app.providers;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Scopes a binding of the retained component: one instance per component, created on first get().
 */
public final class ContextTraitsObjectProvider {
    private ContextTraitsObjectProvider() {}

    public static u00.d_2 create(Provider<Object> delegate) {
        Provider<Object> scoped = DoubleCheck.provider(delegate);
        return scoped::get;
    }
}
