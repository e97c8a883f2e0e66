package app.providers;

import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * SingleCheck's provider for Kotlin callers, which cannot choose between its overloads: the value
 * is cached after the first get(), but concurrent first calls may each build one.
 */
public final class SingleChecks {
    private SingleChecks() {}

    public static <T> Provider<T> provider(Provider<T> delegate) {
        return SingleCheck.provider(delegate);
    }
}
