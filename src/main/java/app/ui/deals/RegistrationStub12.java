/*
 * Defines a singleton Rejecter. Its static block builds the deepest nesting among these classes:
 * ten classMapOf calls keyed by FanReferralShareScreenState, with holders numbered 2 through 10,
 * around one CodeCardContent(1). The result goes to ConfigHelpers.copyUnmodifiable.
 */
package app.ui.deals;

import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;
import cp.Rejecter;
import helpers.CommonHelpers;

public final class RegistrationStub12 implements Rejecter {
    /**
     * INSTANCE is created before the static block runs, because static initializers run in textual
     * order; an exception in that block would fail initialization of the whole class.
     */
    public static final RegistrationStub12 INSTANCE = new RegistrationStub12();

    static {
        Class clazz = FanReferralShareScreenState.class;
        ConfigHelpers.copyUnmodifiable(CommonHelpers.classMapOf(FanReferralShareScreenState.class, CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(clazz, CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(clazz, CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(clazz, CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(clazz, CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(clazz, CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(clazz, CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(clazz, CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(clazz, CommonHelpers.newReadOnlyHolder(CommonHelpers.classMapOf(clazz, new CodeCardContent(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
    }

    /**
     * Always throws the error HashCombiner.createError makes from obj.
     */
    @Override 
    public final void fail(Object obj, Object obj2) {
        throw HashCombiner.createError(obj);
    }
}
