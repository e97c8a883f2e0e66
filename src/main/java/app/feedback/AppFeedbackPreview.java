/*
 * Function2 whose which code chooses what to compose from one AppFeedbackScreenState. Code 0 calls
 * FeedbackContent, and 1 builds the title bar from the state's toolbar title and action. Any other
 * value calls ConsentSection.
 */
package app.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose3.AppBarComponents;

public final class AppFeedbackPreview implements Function2 {
    public final int which;
    public final AppFeedbackScreenState screenState;

    public AppFeedbackPreview(AppFeedbackScreenState appFeedbackScreenState) {
        this.which = 1;
        this.screenState = appFeedbackScreenState;
    }

    /**
     * Here which is taken from the third argument; the second int is not stored.
     */
    public AppFeedbackPreview(AppFeedbackScreenState appFeedbackScreenState, int i, int i2) {
        this.which = i2;
        this.screenState = appFeedbackScreenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.which) {
            case 0:
                h3.s_2 composer = (h3.s_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = h3.j_2.o(1);
                FeedbackScreenKt.FeedbackContent(this.screenState, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                h3.s_2 composer2 = (h3.s_2) obj;
                int changed = (Integer) obj2;
                // Draws the toolbar unless the composition can be skipped
                if (composer2.O(changed & 1, (changed & 3) != 2)) {
                    AppFeedbackScreenState appFeedbackScreenState = this.screenState;
                    // Only the title, the action and the value built from f4.a_2.$stable shifted
                    // left by six are supplied. The remaining slots get null or zero, with 122 as
                    // the last int.
                    AppBarComponents.titleBar(appFeedbackScreenState.toolbarTitle, null, appFeedbackScreenState.toolbarAction, 0L, 0.0f, null, null, composer2, f4.a_2.$stable << 6, 122);
                } else {
                    composer2.R();
                }
                return Unit.INSTANCE;
            default:
                h3.s_2 composer3 = (h3.s_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = h3.j_2.o(1);
                FeedbackScreenKt.ConsentSection(this.screenState, composer3, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
