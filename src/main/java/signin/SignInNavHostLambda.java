/*
 * Function2 that renders SignInNavHost when variant is 0 and SignInNavHostContent for any other
 * variant, passing the stored SignInNavHostState and flags from h3.j_2.o(1).
 */
package signin;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignInNavHostLambda implements Function2 {
    // Selects which of the merged lambdas runs
    public final int variant;
    public final SignInNavHostState state;

    /**
     * i is ignored and only i1 sets the variant; for example, i1 = 1 selects SignInNavHostContent.
     */
    public SignInNavHostLambda(SignInNavHostState state, int i, int i1) {
        variant = i1;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // obj2 is never read, so neither branch uses the caller's change flags.
        h3.s_2 composer = (h3.s_2) obj;
        switch (variant) {
            case 0: {
                int updatedFlags = h3.j_2.o(1);
                OnboardingComposables.SignInNavHost(state, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = h3.j_2.o(1);
                OnboardingComposables.SignInNavHostContent(state, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
