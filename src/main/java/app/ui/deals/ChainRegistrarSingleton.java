/*
 * Exposes one shared Rejecter whose handle always throws HashCombiner.createError(value). Loading
 * the class passes one FanReferralShareScreenState map to ConfigHelpers.copyUnmodifiable.
 */
package app.ui.deals;

import app.callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;
import helpers.CommonHelpers;

public final class ChainRegistrarSingleton implements Rejecter {
    public static final ChainRegistrarSingleton INSTANCE = new ChainRegistrarSingleton();

    static {
        // Runs once, after INSTANCE is assigned, since static initializers follow source order.
        ConfigHelpers.copyUnmodifiable(CommonHelpers.classMapOf(FanReferralShareScreenState.class, new CodeCardContent(1)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw HashCombiner.createError(value);
    }
}
