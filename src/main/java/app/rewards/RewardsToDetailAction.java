/*
 * Navigation action from the rewards list to a reward's detail screen, carrying the chosen
 * Redeemable and a fromCart flag fixed at false. getArguments packs both into a new Bundle under
 * "reward" and "fromCart", and equals and hashCode depend on the reward alone.
 */
package app.rewards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable;
import com.selnonex.dairyqueen.production.R;

import java.io.Serializable;

public final class RewardsToDetailAction implements NavDirections {
    public final Redeemable reward;

    public RewardsToDetailAction(Redeemable reward) {
        this.reward = reward;
    }

    @Override
    public final int getActionId() {
        return R.id.action_rewardsFragment_to_rewardsDetailFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check tests the declared type Redeemable, not the runtime object, so every call
        // takes the same branch; if Redeemable is neither Parcelable nor Serializable, every call
        // throws.
        if (Parcelable.class.isAssignableFrom(Redeemable.class)) {
            bundle.putParcelable("reward", (Parcelable) this.reward);
        } else if (Serializable.class.isAssignableFrom(Redeemable.class)) {
            bundle.putSerializable("reward", (Serializable) (Object) this.reward);
        } else {
            throw new UnsupportedOperationException(Redeemable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        bundle.putBoolean("fromCart", false);
        return bundle;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // A null reward makes equals and hashCode throw, so the constructor needs a non-null
        // reward.
        if (!(object instanceof RewardsToDetailAction other)) {
            return false;
        }
        if (!this.reward.equals(other.reward)) {
            return false;
        }
        return true;
    }

    /**
     * Boolean.hashCode(false) is 1237, so a reward hashing to 10 gives 10 * 31 + 1237 = 1547.
     */
    @Override
    public final int hashCode() {
        // fromCart is always false
        return this.reward.hashCode() * 31 + Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionRewardsFragmentToRewardsDetailFragment(reward=" + this.reward + ", fromCart=" + false + ")";
    }
}
