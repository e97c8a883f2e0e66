/*
 * Event that opens one reward's detail; selectReward pushes it with a fresh label.
 */
package app.rewards

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable

data class ViewRewardDetail(
    val reward: Redeemable
) : Labeled()
