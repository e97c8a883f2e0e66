/*
 * Exposes one shared Rejecter whose handle always throws the error HashCombiner.createError makes
 * from the value. Class loading hands a three-level FanReferralShareScreenState map chain to
 * ConfigHelpers.copyUnmodifiable.
 */
package app.ui.deals;

import app.callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;
import helpers.CommonHelpers;

public final class ChainRegistrarPairE implements Rejecter {
    public static final ChainRegistrarPairE INSTANCE = new ChainRegistrarPairE();

    static {
        // Innermost is CodeCardContent(1), then holders 2 and 3; static order runs this after
        // INSTANCE is assigned.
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
