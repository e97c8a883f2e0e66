/*
 * Holds a Rejecter singleton. On class initialization it nests four classMapOf calls keyed by
 * FanReferralShareScreenState, with holders numbered 2, 3 and 4, around CodeCardContent(1), and
 * hands the result to ConfigHelpers.copyUnmodifiable.
 */
package app.ui.deals;

import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;
import cp.Rejecter;
import helpers.CommonHelpers;

public final class RegistrationStub13 implements Rejecter {
    public static final RegistrationStub13 INSTANCE = new RegistrationStub13();

    static {
        Class clazz = FanReferralShareScreenState.class;
        ConfigHelpers.copyUnmodifiable(CommonHelpers.classMapOf(FanReferralShareScreenState.class, CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(clazz, CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(clazz, CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(clazz, new CodeCardContent(1)), 2)), 3)), 4)));
    }

    /**
     * Never completes normally; it throws what HashCombiner.createError returns for obj.
     */
    @Override 
    public final void fail(Object obj, Object obj2) {
        throw HashCombiner.createError(obj);
    }
}
