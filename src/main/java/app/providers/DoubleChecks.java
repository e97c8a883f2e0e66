package app.providers;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * DoubleCheck's provider and lazy for Kotlin callers, which cannot choose between DoubleCheck's
 * overloads: one instance per binding, created on first get() and shared across threads.
 */
public final class DoubleChecks {
    private DoubleChecks() {}

    public static <T> Provider<T> provider(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }

    public static <T> Lazy<T> lazy(Provider<T> provider) {
        return DoubleCheck.lazy(provider);
    }
}
