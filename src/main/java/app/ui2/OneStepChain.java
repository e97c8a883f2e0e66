package app.ui2;

import app.callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;

/**
 * Rejecter whose reject always throws. Class loading runs a single bind/withTag step with tag 2.
 */
public final class OneStepChain implements Rejecter {

    public static final OneStepChain INSTANCE = new OneStepChain();

    static {
        // Evaluated at class load for its side effects; the result is not stored.
        ConfigHelpers.build(ConfigHelpers.bind(CustomEventErrorType.class, ConfigHelpers.withTag(ConfigHelpers.bind(CustomEventErrorType.class, new CheckoutLogTag(1)), 2)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        // Only obj feeds the failure; obj2 is ignored.
        throw HashCombiner.failure(obj);
    }
}
