/*
 * Two-argument composable callback over a RewardsScreenState, whose behaviour is fixed by the
 * constructor that built it. Kind 0 renders the state's content, and any other kind hands the
 * whole state to ConfigParser.renderContent; both paths return Unit.
 */
package app.rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui2.ComposeHelpers;
import app.ui2.ConfigParser;

import h3.j_2;
import h3.s_2;

public final class RewardsScreenLambda2 implements Function2 {
    public final int kind;
    public final RewardsScreenState state;

    public RewardsScreenLambda2(RewardsScreenState state) {
        this.kind = 0;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object error) {
        int i = this.kind;
        s_2 composer2 = (s_2) composer;
        Integer changed = (Integer) error;
        switch (i) {
            case 0:
                // The flags arrive as a boxed Integer, so a null would throw here; for example,
                // changed 2 passes a low bit of 0 and false, because 2 & 3 equals 2.
                int error2 = changed;
                // Skips the content when the composer reports nothing to recompose
                if (composer2.O(error2 & 1, (error2 & 3) != 2)) {
                    ComposeHelpers.renderEntry(this.state.content, composer2, 0);
                } else {
                    composer2.R();
                }
                return Unit.INSTANCE;
            default:
                ConfigParser.renderContent(this.state, composer2, j_2.o(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * This overload sets kind 1, which routes invoke to the ConfigParser branch.
     */
    public RewardsScreenLambda2(RewardsScreenState state, int variant) {
        this.kind = 1;
        this.state = state;
    }
}
