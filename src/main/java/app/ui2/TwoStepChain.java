package app.ui2;

import app.callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;

/**
 * Rejecter whose reject always throws. Class loading runs the bind/withTag chain once, with tags 2
 * and 3.
 */
public final class TwoStepChain implements Rejecter {

    public static final TwoStepChain INSTANCE = new TwoStepChain();

    static {
        // Evaluated at class load for its side effects; the result is not stored.
        ConfigHelpers.build(ConfigHelpers.bind(CustomEventErrorType.class, ConfigHelpers.withTag(ConfigHelpers.bind(CustomEventErrorType.class, ConfigHelpers.withTag(ConfigHelpers.bind(CustomEventErrorType.class, new CheckoutLogTag(1)), 2)), 3)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        // The failure is built from obj alone; obj2 is never read.
        throw HashCombiner.failure(obj);
    }
}
