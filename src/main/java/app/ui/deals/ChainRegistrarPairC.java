/*
 * Exposes one shared Rejecter whose handle always throws the error HashCombiner.createError
 * derives from the value. Class loading gives ConfigHelpers.copyUnmodifiable a three-level
 * FanReferralShareScreenState map chain.
 */
package app.ui.deals;

import app.callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;
import helpers.CommonHelpers;

public final class ChainRegistrarPairC implements Rejecter {
    public static final ChainRegistrarPairC INSTANCE = new ChainRegistrarPairC();

    static {
        // Built inside out from CodeCardContent(1), with holders 2 and 3 added outward; this runs
        // after INSTANCE is set.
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
