/*
 * Composable lambda over a RadioButtonState. Key 0, set by the one-argument constructor, draws the
 * state's icon as an image with its content description. Key 1, set by the two-argument
 * constructor, re-runs PrivacyChoicesScreen.OptionRow for the same state.
 */
package app.checkout.state;

import app.ui.deals.PainterProvider;
import app.ui.deals.PrivacyChoicesScreen;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorBannerSection implements Function2 {
    public final int key;
    public final RadioButtonState state;

    public ErrorBannerSection(RadioButtonState radioButtonState) {
        this.key = 0;
        this.state = radioButtonState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.key) {
            case 0:
                s_2 composer = (s_2) composerArg;
                int intValue = (Integer) changedArg;
                // A changed value of 2 makes (2 & 3) == 2 and passes false; when O returns false
                // the image is skipped and R is called.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    int stableFlags = f4.a_2.$stable;
                    RadioButtonState radioButtonState = this.state;
                    // The painter is resolved from the icon through the same composer before the
                    // image call receives it.
                    androidx.compose.foundation.q_2.c(PainterProvider.painter(radioButtonState.icon, 0, composer), radioButtonState.contentDesc, null, null, null, 0.0f, null, composer, stableFlags, 124);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                s_2 rowComposer = (s_2) composerArg;
                ((Integer) changedArg).getClass();
                // The changed argument is only type-checked; the row is given j_2.o(1) as its
                // flags.
                int changedFlags = j_2.o(1);
                PrivacyChoicesScreen.OptionRow(this.state, rowComposer, changedFlags);
                return Unit.INSTANCE;
        }
    }

    public ErrorBannerSection(RadioButtonState radioButtonState, int i) {
        this.key = 1;
        this.state = radioButtonState;
    }
}
