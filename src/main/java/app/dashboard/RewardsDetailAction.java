/*
 * Navigation directions from the dashboard to reward details for one Redeemable. getArguments
 * stores it under reward as a Parcelable or a Serializable, whichever interface the Redeemable
 * class implements, and sets fromCart to false. equals and hashCode look only at the redeemable.
 */
package app.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import app.navigation.NavDirections;
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable;
import com.selnonex.dairyqueen.production.R;

import java.io.Serializable;

public final class RewardsDetailAction implements NavDirections {
    public final Redeemable redeemable;

    @Override
    public final int getActionId() {
        return R.id.action_dashboardFragment_to_rewardsDetailFragment;
    }

    @Override
    public final Bundle getArguments() {
        String str = "fromCart";
        Bundle bundle = new Bundle();
        boolean isAssignableFrom = Parcelable.class.isAssignableFrom(Redeemable.class);
        Object obj = this.redeemable;
        // Parcelable is checked first, so a class implementing both is stored as Parcelable.
        // Implementing neither throws UnsupportedOperationException before fromCart is written.
        if (isAssignableFrom) {
            bundle.putParcelable("reward", (Parcelable) obj);
        } else if (Serializable.class.isAssignableFrom(Redeemable.class)) {
            bundle.putSerializable("reward", (Serializable) obj);
        } else {
            throw new UnsupportedOperationException(Redeemable.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        bundle.putBoolean(str, false);
        return bundle;
    }

    /**
     * Compares only the redeemable, so two actions for equal redeemables are interchangeable; a
     * null redeemable makes this throw NullPointerException.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RewardsDetailAction) {
            RewardsDetailAction rewardsDetailAction = (RewardsDetailAction) obj;
            if (this.redeemable.equals(rewardsDetailAction.redeemable)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds 1237, which is Boolean.hashCode(false), for the constant fromCart; a redeemable
        // hash of 2 gives 2 * 31 + 1237 = 1299.
        return (this.redeemable.hashCode() * 31) + 1237;
    }

    @Override
    public final String toString() {
        return "ActionDashboardFragmentToRewardsDetailFragment(reward=" + this.redeemable + ", fromCart=false)";
    }

    public RewardsDetailAction(Redeemable redeemable) {
        this.redeemable = redeemable;
    }
}
