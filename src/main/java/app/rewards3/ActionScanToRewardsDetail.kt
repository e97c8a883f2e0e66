/*
 * Builds the navigation request that opens a reward's detail screen from the scan screen. It
 * carries the chosen reward and a fromCart flag that is fixed at false. Its equality, hash and
 * text form cover both values, so two requests match whenever their rewards are equal.
 */
package app.rewards3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.production.R
import java.io.Serializable

/**
 * * NavDirections
 * */
class ActionScanToRewardsDetail(val reward : Redeemable) : NavDirections {


    override val actionId: Int
        get() = R.id.action_scanFragment_to_rewardsDetailFragment


    /**
     * * getArguments
     * */
    override val arguments: Bundle
        get() {

            val result = Bundle()

            // The check runs on the declared class Redeemable, not on the instance, so every call
            // takes the same branch. The reward is stored under the key "reward" either way.
            if (Parcelable::class.java.isAssignableFrom(Redeemable::class.java)) {

                result.putParcelable("reward", reward as Parcelable)

            } else {

                if (!Serializable::class.java.isAssignableFrom(Redeemable::class.java)) {
                    // This is reached only if Redeemable is neither Parcelable nor Serializable,
                    // and it fails on every call.
                    throw UnsupportedOperationException(Redeemable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable("reward", reward as Serializable)

            }

            // fromCart is always false for this action
            result.putBoolean("fromCart", false)

            return result

        }


    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        return other is ActionScanToRewardsDetail && reward == other.reward

    }


    override fun hashCode(): Int {

        // The constant false stands for the fixed fromCart value, so the hash depends only on the
        // reward.
        return reward.hashCode() * 31 + false.hashCode()

    }


    override fun toString(): String {

        return "ActionScanFragmentToRewardsDetailFragment(reward=" + reward + ", fromCart=false)"

    }

}
