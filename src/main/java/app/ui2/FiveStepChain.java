/*
 * Rejecter singleton whose reject ignores its second argument and throws the failure built from
 * its first. Loading the class creates INSTANCE and then evaluates six nested CustomEventErrorType
 * bindings, tagged 2 through 6, around a CheckoutLogTag(1).
 */
package app.ui2;

import app.callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;

public final class FiveStepChain implements Rejecter {

    public static final FiveStepChain INSTANCE = new FiveStepChain();

    static {
        // Evaluated at class load for its side effects; the result is not stored.
        ConfigHelpers.build(ConfigHelpers.bind(CustomEventErrorType.class, ConfigHelpers.withTag(ConfigHelpers.bind(CustomEventErrorType.class, ConfigHelpers.withTag(ConfigHelpers.bind(CustomEventErrorType.class, ConfigHelpers.withTag(ConfigHelpers.bind(CustomEventErrorType.class, ConfigHelpers.withTag(ConfigHelpers.bind(CustomEventErrorType.class, ConfigHelpers.withTag(ConfigHelpers.bind(CustomEventErrorType.class, new CheckoutLogTag(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw HashCombiner.failure(obj);
    }
}
