/*
 * Function2 that renders SignInForm when variant is 0 and RewardsContent for any other variant.
 * Each gets the stored SignInScreenState, the modifier and flags from h3.j_2.o(1).
 */
package signin;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignInNavigationLambda implements Function2 {
    // Selects which of the merged lambdas runs
    public final int variant;
    public final SignInScreenState state;
    public final w3.q_2 modifier;

    /**
     * The third argument is ignored; only i1 becomes the variant.
     */
    public SignInNavigationLambda(SignInScreenState state, w3.q_2 modifier, int i, int i1) {
        variant = i1;
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // obj2 is not read, so both branches drop the caller's change flags.
        h3.s_2 composer = (h3.s_2) obj;
        switch (variant) {
            case 0: {
                int updatedFlags = h3.j_2.o(1);
                OnboardingComposables.SignInForm(this.state, this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = h3.j_2.o(1);
                OnboardingComposables.RewardsContent(this.state, this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
