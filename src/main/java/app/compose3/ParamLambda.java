/*
 * Replays a page-indicator call with the stored page count, current page and modifier. Kind 0 goes
 * to ComposeComponents.PageIndicator and any other kind goes to
 * ScanRewardsComposables.pageIndicator, with the same argument order for both.
 */
package app.compose3;

import app.rewards4.ScanRewardsComposables;
import h3.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import w3.q_2;

public final class ParamLambda implements Function2 {
    public final int kind;
    public final int pageCount;
    public final int currentPage;
    public final q_2 modifier;
    public final int changed;

    /**
     * kind is the last constructor parameter here, not the first.
     */
    public ParamLambda(int pageCount, int currentPage, q_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.pageCount = pageCount;
        this.currentPage = currentPage;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        s_2 composer = (s_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches force bit 0 of changed on before h3.j_2.o, so a stored 4 is sent
                // as h3.j_2.o(5).
                int changedFlags = h3.j_2.o(this.changed | 1);
                ComposeComponents.PageIndicator(this.pageCount, this.currentPage, this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = h3.j_2.o(this.changed | 1);
                ScanRewardsComposables.pageIndicator(this.pageCount, this.currentPage, this.modifier, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
