/*
 * Click callback for a dashboard promo. Mode 0 reports a secondary button click with the promo's
 * secondary data, button text and promo type, and mode 1 reports a primary click with the whole
 * promo.
 */
package app.dashboard;

import app.parcel2.DashboardPromo;
import com.selnonex.dairyqueen.common.domain.dashboard.SecondaryPromo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecondaryPromoFunction implements Function0 {
    public final int mode;
    public final DashboardPromo item;
    public final DashboardPromoActions owner;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                DashboardPromo dashboardPromo = this.item;
                SecondaryPromo secondaryPromo = dashboardPromo.secondaryPromo;
                // A promo without a secondary promo does nothing on a secondary click, but the
                // callback still returns Unit.
                if (secondaryPromo != null) {
                    this.owner.onSecondaryButtonClick.invoke(secondaryPromo, dashboardPromo.activeSecondaryButtonText, dashboardPromo.promoType);
                }
                return Unit.INSTANCE;
            default:
                this.owner.onPrimaryButtonClick.invoke(this.item);
                return Unit.INSTANCE;
        }
    }

    /**
     * The order of the arguments selects the mode: (actions, promo) builds a primary-click
     * callback and (promo, actions) a secondary-click one.
     */
    public SecondaryPromoFunction(DashboardPromoActions dashboardPromoActions, DashboardPromo dashboardPromo) {
        this.mode = 1;
        this.owner = dashboardPromoActions;
        this.item = dashboardPromo;
    }

    public SecondaryPromoFunction(DashboardPromo dashboardPromo, DashboardPromoActions dashboardPromoActions) {
        this.mode = 0;
        this.item = dashboardPromo;
        this.owner = dashboardPromoActions;
    }
}
