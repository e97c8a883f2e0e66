/*
 * Exposes one shared Rejecter whose handle never returns, always throwing
 * HashCombiner.createError(value). Class loading hands a three-level FanReferralShareScreenState
 * map chain to ConfigHelpers.copyUnmodifiable.
 */
package app.ui.deals;

import app.callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;
import helpers.CommonHelpers;

public final class ChainRegistrarPairAlt implements Rejecter {
    public static final ChainRegistrarPairAlt INSTANCE = new ChainRegistrarPairAlt();

    static {
        // Inner value CodeCardContent(1), wrapped by holders numbered 2 and then 3; static order
        // makes INSTANCE exist first.
        ConfigHelpers.copyUnmodifiable(CommonHelpers.classMapOf(FanReferralShareScreenState.class,
                CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(FanReferralShareScreenState.class,
                        CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(FanReferralShareScreenState.class,
                                new CodeCardContent(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw HashCombiner.createError(value);
    }
}
