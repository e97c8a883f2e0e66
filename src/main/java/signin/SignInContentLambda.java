/*
 * Function2 that takes a composer and change flags and runs one of three composable bodies over a
 * SignInScreenState, chosen by variant. Variant 0 shows the navigation button wired to
 * state.onNavigationClick and OnboardingComposables.iconButtonContent. Variant 1 renders
 * SignInScaffold. Any other value draws state.navigationIcon, tinted with the theme's
 * textIconBrandPrimary.
 */
package signin;

import app.compose2.m5_2;

import icon.IconModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.AppColorScheme;
import theme.AppThemeKt;

public final class SignInContentLambda implements Function2 {
    // Selects which of the merged lambdas runs
    public final int variant;
    public final SignInScreenState state;

    /**
     * The int is ignored; this constructor always selects the scaffold body.
     */
    public SignInContentLambda(SignInScreenState state, int i) {
        variant = 1;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                h3.s_2 composer = (h3.s_2) obj;
                int changed = (Integer) obj2;
                // Example: changed = 2 makes changed & 3 equal 2, so the second argument is false
                // and changed & 1 is 0. When composer.O returns false, composer.R is called and
                // nothing is emitted.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    e3.r_2.t(this.state.onNavigationClick, null, OnboardingComposables.iconButtonContent, composer, 384, 2);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                h3.s_2 composer = (h3.s_2) obj;
                // The incoming flags in obj2 are not read; h3.j_2.o(1) supplies the flags that are
                // passed on.
                int updatedFlags = h3.j_2.o(1);
                OnboardingComposables.SignInScaffold(this.state, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                h3.s_2 composer = (h3.s_2) obj;
                int changed = (Integer) obj2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // Both the painter and the content description come from this one IconModel,
                    // so the icon and its label always change together.
                    IconModel icon = this.state.navigationIcon;
                    m5_2.b(icon.painter, icon.contentDescription, null,
                            ((AppColorScheme) composer.j(AppThemeKt.LocalAppColorScheme)).textIconBrandPrimary, composer, f4.a_2.$stable, 4);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public SignInContentLambda(SignInScreenState state, int i, byte b) {
        variant = i;
        this.state = state;
    }
}
