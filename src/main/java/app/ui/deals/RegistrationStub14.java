/*
 * Provides a singleton Rejecter. Its static block maps FanReferralShareScreenState directly to
 * CodeCardContent(1), with no holders, and passes that map to ConfigHelpers.copyUnmodifiable.
 */
package app.ui.deals;

import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;
import cp.Rejecter;
import helpers.CommonHelpers;

public final class RegistrationStub14 implements Rejecter {
    public static final RegistrationStub14 INSTANCE = new RegistrationStub14();

    static {
        ConfigHelpers.copyUnmodifiable(CommonHelpers.classMapOf(FanReferralShareScreenState.class, new CodeCardContent(1)));
    }

    /**
     * Every call throws the error built from obj.
     */
    @Override 
    public final void fail(Object obj, Object obj2) {
        throw HashCombiner.createError(obj);
    }
}
