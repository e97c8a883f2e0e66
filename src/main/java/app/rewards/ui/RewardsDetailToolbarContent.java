/*
 * Function2 that is called with the composer and an Integer of flags. The constructor that built
 * it decides whether it lays out a title bar from the state or hands the whole state to
 * RewardsScreenKt.RewardDetailContent.
 */
package app.rewards.ui;

import app.compose3.AppBarAction;
import app.compose3.AppBarComponents;
import app.ui.deals.IconKt;
import app.ui.deals.StringLoader;
import com.selnonex.dairyqueen.production.R;
import h3.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda: mode 0 draws the toolbar, mode 1 the detail content
public final class RewardsDetailToolbarContent implements Function2 {
    public final int mode;
    public final RewardsDetailScreenState state;

    public RewardsDetailToolbarContent(RewardsDetailScreenState state) {
        this.mode = 0;
        this.state = state;
    }

    /**
     * The int argument is ignored; choosing this overload is what sets mode 1.
     */
    public RewardsDetailToolbarContent(RewardsDetailScreenState state, int i) {
        this.mode = 1;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer;
        switch (mode) {
            case 0:
                composer = (s_2) obj;
                int i = (Integer) obj2;
                // Flags of 2 give (2 & 3) == 2 and take the else branch. Otherwise the bar shows
                // state.toolbarTitle with a close action that runs state.onClosePressed.
                if (composer.O(i & 1, (i & 3) != 2)) {
                    RewardsDetailScreenState state = this.state;
                    String title = state.toolbarTitle;
                    AppBarAction action = new AppBarAction(IconKt.d(R.drawable.ic_close, 0, composer), StringLoader.g(R.string.toolbar_close, composer), state.onClosePressed, true);
                    AppBarComponents.titleBar(title, null, action, 0L, 0.0f, null, null, composer, f4.a_2.$stable << 6, 122);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                composer = (s_2) obj;
                ((Integer) obj2).getClass();
                // getClass() on the incoming Integer only forces a null check, and the flags
                // handed on come from h3.j_2.o(1), not from obj2.
                int updated = h3.j_2.o(1);
                RewardsScreenKt.RewardDetailContent(this.state, composer, updated);
                return Unit.INSTANCE;
        }
    }
}
