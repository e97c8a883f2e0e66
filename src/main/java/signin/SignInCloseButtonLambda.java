/*
 * Function2 over an IconButtonState with two bodies. Variant 0 draws the ic_close icon, labelled
 * with state.contentDescription and tinted with textIconBrandPrimary from LocalAppColorScheme.
 * Variant 1 renders OnboardingComposables.RewardsBanner for the same state.
 */
package signin;

import app.compose2.m5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.AppColorScheme;
import theme.AppThemeKt;

import app.ui.deals.t8_2;

public final class SignInCloseButtonLambda implements Function2 {
    // Selects which of the merged lambdas runs
    public final int variant;
    public final IconButtonState state;

    /**
     * This constructor selects the close-icon body.
     */
    public SignInCloseButtonLambda(IconButtonState state) {
        variant = 0;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                h3.s_2 composer = (h3.s_2) obj;
                int changed = (Integer) obj2;
                // Example: changed = 3 gives changed & 1 = 1 and a true second test, while changed
                // = 2 gives 0 and false. When composer.O returns false, composer.R runs and no
                // icon is drawn.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    m5_2.b(t8_2.d(com.selnonex.dairyqueen.production.R.drawable.ic_close, 0, composer), state.contentDescription, null,
                            ((AppColorScheme) composer.j(AppThemeKt.LocalAppColorScheme)).textIconBrandPrimary, composer, f4.a_2.$stable, 4);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                h3.s_2 composer = (h3.s_2) obj;
                // This branch does not read obj2, so the caller's flags are replaced by
                // h3.j_2.o(1).
                int updatedFlags = h3.j_2.o(1);
                OnboardingComposables.RewardsBanner(state, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The int only picks this overload; its value is ignored and variant becomes 1, the
     * RewardsBanner body.
     */
    public SignInCloseButtonLambda(IconButtonState state, int i) {
        variant = 1;
        this.state = state;
    }
}
