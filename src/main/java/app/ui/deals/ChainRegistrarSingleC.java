/*
 * Exposes one shared Rejecter whose handle always throws HashCombiner.createError(value). Class
 * loading passes a single FanReferralShareScreenState map to ConfigHelpers.copyUnmodifiable.
 */
package app.ui.deals;

import app.callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;
import helpers.CommonHelpers;

public final class ChainRegistrarSingleC implements Rejecter {
    public static final ChainRegistrarSingleC INSTANCE = new ChainRegistrarSingleC();

    static {
        // There is no holder wrapping here, just CodeCardContent(1).
        ConfigHelpers.copyUnmodifiable(CommonHelpers.classMapOf(FanReferralShareScreenState.class, new CodeCardContent(1)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw HashCombiner.createError(value);
    }
}
