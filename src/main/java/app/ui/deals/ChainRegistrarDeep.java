/*
 * Exposes one shared Rejecter whose handle always throws the error that HashCombiner.createError
 * builds from the value, so a call never returns normally. Loading the class passes a five-level
 * chain of FanReferralShareScreenState class maps to ConfigHelpers.copyUnmodifiable.
 */
package app.ui.deals;

import app.callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;
import helpers.CommonHelpers;

public final class ChainRegistrarDeep implements Rejecter {
    public static final ChainRegistrarDeep INSTANCE = new ChainRegistrarDeep();

    static {
        // Read it inside out: CodeCardContent(1) is innermost, and holders numbered 2, 3, 4 and 5
        // each wrap the map beneath. Static initializers run in source order, so this runs after
        // INSTANCE is assigned.
        ConfigHelpers.copyUnmodifiable(CommonHelpers.classMapOf(FanReferralShareScreenState.class,
                CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(FanReferralShareScreenState.class,
                        CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(FanReferralShareScreenState.class,
                                CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(FanReferralShareScreenState.class,
                                        CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(FanReferralShareScreenState.class,
                                                new CodeCardContent(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw HashCombiner.createError(value);
    }
}
