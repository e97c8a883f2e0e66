/*
 * Defines a singleton Rejecter. Its static block runs once, on first use of the class, and passes
 * ConfigHelpers.copyUnmodifiable three nested classMapOf calls keyed by
 * FanReferralShareScreenState, with holder levels 2 and 3 around CodeCardContent(1).
 */
package app.ui.deals;

import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;
import cp.Rejecter;
import helpers.CommonHelpers;

public final class RegistrationStub0 implements Rejecter {
    public static final RegistrationStub0 INSTANCE = new RegistrationStub0();

    static {
        Class clazz = FanReferralShareScreenState.class;
        ConfigHelpers.copyUnmodifiable(CommonHelpers.classMapOf(FanReferralShareScreenState.class, CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(clazz, CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(clazz, new CodeCardContent(1)), 2)), 3)));
    }

    /**
     * Never returns normally: it throws the error that HashCombiner.createError builds from obj.
     */
    @Override 
    public final void fail(Object obj, Object obj2) {
        throw HashCombiner.createError(obj);
    }
}
