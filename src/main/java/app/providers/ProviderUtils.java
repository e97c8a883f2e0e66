package app.providers;

import app.di2.AppComponent;
import app.session2.SwitchingProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * How the application component holds its bindings.
 */
public final class ProviderUtils {
    private ProviderUtils() {}

    /**
     * The binding index of component, built on the first get() and then shared: one instance per
     * component, also across threads.
     */
    public static Provider<Object> cached(AppComponent component, int index) {
        return DoubleCheck.provider(new SwitchingProvider<Object>(component, index, 1));
    }

    /**
     * The binding index of component, built anew on every get().
     */
    public static Provider<Object> unscoped(AppComponent component, int index) {
        return new SwitchingProvider<Object>(component, index, 1);
    }

    /**
     * A binding built by the given factory on the first get() and then shared.
     */
    public static Provider<Object> scoped(Provider<Object> factory) {
        return DoubleCheck.provider(factory);
    }
}
