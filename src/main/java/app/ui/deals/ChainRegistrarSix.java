/*
 * Exposes one shared Rejecter whose handle always throws the error HashCombiner.createError builds
 * from the value, so it never returns normally. Loading the class hands a six-level
 * FanReferralShareScreenState map chain to ConfigHelpers.copyUnmodifiable.
 */
package app.ui.deals;

import app.callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;
import helpers.CommonHelpers;

public final class ChainRegistrarSix implements Rejecter {
    public static final ChainRegistrarSix INSTANCE = new ChainRegistrarSix();

    static {
        // Read inside out: CodeCardContent(1) is innermost, and holders numbered 2, 3, 4, 5 and 6
        // each wrap the map below. This runs once at class initialization, after INSTANCE is
        // assigned.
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
