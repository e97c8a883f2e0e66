/*
 * Exposes one shared Rejecter whose handle always throws the error HashCombiner.createError builds
 * from the value. Loading the class hands a four-level chain of FanReferralShareScreenState class
 * maps to ConfigHelpers.copyUnmodifiable.
 */
package app.ui.deals;

import app.callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;
import helpers.CommonHelpers;

public final class ChainRegistrarFour implements Rejecter {
    public static final ChainRegistrarFour INSTANCE = new ChainRegistrarFour();

    static {
        // CodeCardContent(1) is innermost, and holders numbered 2, 3 and 4 wrap outward; this runs
        // once, after INSTANCE is set.
        ConfigHelpers.copyUnmodifiable(CommonHelpers.classMapOf(FanReferralShareScreenState.class,
                CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(FanReferralShareScreenState.class,
                        CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(FanReferralShareScreenState.class,
                                CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(FanReferralShareScreenState.class, new CodeCardContent(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw HashCombiner.createError(value);
    }
}
