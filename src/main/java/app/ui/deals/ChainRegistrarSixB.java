/*
 * Exposes one shared Rejecter whose handle throws whatever HashCombiner.createError builds from
 * the value, so a call never returns normally. Class loading passes a six-level
 * FanReferralShareScreenState map chain to ConfigHelpers.copyUnmodifiable.
 */
package app.ui.deals;

import app.callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;
import helpers.CommonHelpers;

public final class ChainRegistrarSixB implements Rejecter {
    public static final ChainRegistrarSixB INSTANCE = new ChainRegistrarSixB();

    static {
        // The chain is built from CodeCardContent(1) outward, with holders 2 through 6 each
        // wrapping the previous map. Static initializers run in source order, so INSTANCE already
        // exists when this runs.
        ConfigHelpers.copyUnmodifiable(CommonHelpers.classMapOf(FanReferralShareScreenState.class,
                CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(FanReferralShareScreenState.class,
                        CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(FanReferralShareScreenState.class,
                                CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(FanReferralShareScreenState.class,
                                        CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(FanReferralShareScreenState.class,
                                                CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(FanReferralShareScreenState.class,
                                                        new CodeCardContent(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw HashCombiner.createError(value);
    }
}
