/*
 * Exposes one shared Rejecter whose handle always throws the error HashCombiner.createError makes
 * from the value. Class loading passes a two-level FanReferralShareScreenState map chain to
 * ConfigHelpers.copyUnmodifiable.
 */
package app.ui.deals;

import app.callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;
import helpers.CommonHelpers;

public final class ChainRegistrarShallow implements Rejecter {
    public static final ChainRegistrarShallow INSTANCE = new ChainRegistrarShallow();

    static {
        // Holder 2 wraps the inner map that holds CodeCardContent(1).
        ConfigHelpers.copyUnmodifiable(CommonHelpers.classMapOf(FanReferralShareScreenState.class,
                CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(FanReferralShareScreenState.class,
                        new CodeCardContent(1)), 2)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw HashCombiner.createError(value);
    }
}
