/*
 * Navigation directions from the dashboard to deal details, carrying one Redeemable. getArguments
 * packs it under detailDeal, choosing putParcelable or putSerializable by which interface the
 * Redeemable class implements, and always sets fromCart to false. Equality and hashing depend only
 * on the redeemable.
 */
package app.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import app.navigation.NavDirections;
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable;
import com.selnonex.dairyqueen.production.R;

import java.io.Serializable;

public final class DealsDetailAction implements NavDirections {
    public final Redeemable redeemable;

    @Override
    public final int getActionId() {
        return R.id.action_dashboardFragment_to_dealsDetailFragment;
    }

    @Override
    public final Bundle getArguments() {
        String str = "fromCart";
        Bundle bundle = new Bundle();
        boolean isAssignableFrom = Parcelable.class.isAssignableFrom(Redeemable.class);
        Object obj = this.redeemable;
        // Parcelable is checked first, so a class implementing both is stored as Parcelable. If it
        // implements neither, no detailDeal entry is written and no exception is raised, but
        // fromCart is still added.
        if (isAssignableFrom) {
            bundle.putParcelable("detailDeal", (Parcelable) obj);
        } else if (Serializable.class.isAssignableFrom(Redeemable.class)) {
            bundle.putSerializable("detailDeal", (Serializable) obj);
        }
        bundle.putBoolean(str, false);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DealsDetailAction) {
            DealsDetailAction dealsDetailAction = (DealsDetailAction) obj;
            if (this.redeemable.equals(dealsDetailAction.redeemable)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 1237 is Boolean.hashCode(false), for the fixed fromCart flag; a redeemable hash of 10 gives
     * 10 * 31 + 1237 = 1547.
     */
    @Override
    public final int hashCode() {
        return (this.redeemable.hashCode() * 31) + 1237;
    }

    @Override
    public final String toString() {
        return "ActionDashboardFragmentToDealsDetailFragment(detailDeal=" + this.redeemable + ", fromCart=false)";
    }

    public DealsDetailAction(Redeemable redeemable) {
        this.redeemable = redeemable;
    }
}
