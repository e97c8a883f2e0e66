/*
 * Function2 with two behaviors chosen by classId, both working on one DealsDetailContent. With
 * classId 0 it draws a toolbar with a close button wired to the content's callbacks. With classId
 * 1 it renders the full deal redeem content. The Composer arrives as the first argument, and Unit
 * is always returned.
 */
package deal.redeem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.deals.DealRedeemUi;
import app.onboarding.location.LocationOnboardingKt;

import runtime.ComposeUtils;
import runtime.Composer;

public final class DealScreenLambda implements Function2 {
    /**
     * 0 from the one-argument constructor, 1 from the two-argument one.
     */
    public final int classId;
    public final DealsDetailContent content;
    
    public DealScreenLambda(DealsDetailContent dealsDetailContent) {
        this.classId = 0;
        this.content = dealsDetailContent;
    }
    
    /**
     * The int only picks this overload; its value is discarded.
     */
    public DealScreenLambda(DealsDetailContent dealsDetailContent, int i) {
        this.classId = 1;
        this.content = dealsDetailContent;
    }
    
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object unit;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // Bit 0 and a check that bits 0–1 are not 2 go to shouldExecute; a false result
                // skips the toolbar group.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    LocationOnboardingKt.ToolbarWithClose(this.content.callbacks, composer, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                unit = Unit.INSTANCE;
                break;
            default:
                Composer composer2 = (Composer) obj;
                // Ignores obj2 and passes flags rebuilt from 1 to the content call.
                int updatedFlags = ComposeUtils.updateChangedFlags(1);
                DealRedeemUi.DealRedeemContent(this.content, composer2, updatedFlags);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
