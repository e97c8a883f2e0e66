/*
 * Composable lambda over a YourPrivacyChoicesState with two behaviours chosen by key. The
 * one-argument constructor sets key 0, which draws a title bar from the state's title and
 * navBarAction. The two-argument constructor sets key 1, which re-runs PrivacyChoicesScaffold for
 * the same state.
 */
package app.checkout.state;

import app.compose3.AppBarComponents;

import app.ui.deals.PrivacyChoicesScreen;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorBannerContent implements Function2 {
    public final int key;
    public final YourPrivacyChoicesState error;

    public ErrorBannerContent(YourPrivacyChoicesState yourPrivacyChoicesState) {
        this.key = 0;
        this.error = yourPrivacyChoicesState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.key) {
            case 0:
                s_2 composer = (s_2) composerArg;
                int intValue = (Integer) changedArg;
                // A changed value of 2 gives (2 & 3) == 2, so false is passed with bit 0 as 0; a
                // false result from O skips drawing and calls R.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    int stableFlags = f4.a_2.$stable;
                    YourPrivacyChoicesState yourPrivacyChoicesState = this.error;
                    AppBarComponents.titleBar(yourPrivacyChoicesState.title, null, yourPrivacyChoicesState.navBarAction, 0L, 0.0f, null, null, composer, stableFlags << 6, 122);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                s_2 scaffoldComposer = (s_2) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming changed value is only checked to be an Integer; the scaffold gets
                // j_2.o(1) as its flags.
                int changedFlags = j_2.o(1);
                PrivacyChoicesScreen.PrivacyChoicesScaffold(this.error, scaffoldComposer, changedFlags);
                return Unit.INSTANCE;
        }
    }

    public ErrorBannerContent(YourPrivacyChoicesState yourPrivacyChoicesState, int i) {
        this.key = 1;
        this.error = yourPrivacyChoicesState;
    }
}
