/*
 * Builds the cart's list of reward and deal rows from `rewards`, splitting them by `isReward`.
 * Rewards are sorted by `RewardComparator` and come first; deals follow in input order. A build is
 * requested only once both `listener` and `rewards` are non-null. After that, each new assignment
 * to either one rebuilds the list. A tap on any row goes to the cart listener's `onPromoSelected`.
 */
package com.selnonex.dairyqueen.features.cart.epoxy

import com.airbnb.epoxy.AsyncEpoxyController
import com.selnonex.dairyqueen.features.cart.CartController
import reward.Reward
import split.RewardSplit

class CartRewardController : AsyncEpoxyController(true) {

    interface RewardListener {
        fun onRewardSelected(reward: Reward)
    }

    /**
     * Assigning null does not clear the rows already built, but their taps then do nothing because
     * each tap reads this field.
     */
    var listener: CartController.CartListener? = null
        set(value) {
            field = value
            tryAndBuild()
        }

    override fun buildModels() {
        // A null `rewards` leaves `rewardSplit` null, so no rows are added; an empty list adds
        // none either.
        val rewardSplit: RewardSplit? = rewards?.let { rs ->
            val rewards: MutableList<Reward> = arrayListOf()
            val deals: MutableList<Reward> = arrayListOf()
            rs.forEach { reward ->
                if (reward.isReward) {
                    rewards.add(reward)
                } else {
                    deals.add(reward)
                }
            }
            RewardSplit(rewards, deals)
        }
        // `sortedWith` returns a new sorted list, so `rewards` itself keeps its order.
        rewardSplit?.rewards?.sortedWith(RewardComparator())?.forEach { reward ->
            RewardModel().also { model ->
                model.id("reward:${reward.id}")
                model.assignedAttributes.set(0)
                model.onMutation()
                // Both groups use the same `RewardModel`, so rewards and deals differ only by
                // their id prefix.
                model.reward = reward
                model.onMutation()
                model.listener = object : RewardListener {
                    override fun onRewardSelected(reward: Reward) {
                        // `listener` is read when the tap happens, so rows built earlier use the
                        // current listener.
                        listener?.onPromoSelected(reward)
                    }
                }
            }.addTo(this)
        }
        rewardSplit?.deals?.forEach { deal ->
            RewardModel().also { model ->
                model.id("deal:${deal.id}")
                model.assignedAttributes.set(0)
                model.onMutation()
                model.reward = deal
                model.onMutation()
                model.listener = object : RewardListener {
                    override fun onRewardSelected(reward: Reward) {
                        listener?.onPromoSelected(reward)
                    }
                }
            }.addTo(this)
        }
    }

    var rewards: List<Reward>? = null
        set(value) {
            field = value
            tryAndBuild()
        }

    /**
     * Both setters call this check, so the order in which the fields are assigned does not matter.
     */
    private fun tryAndBuild() {
        if (listener != null && rewards != null) {
            requestModelBuild()
        }
    }
}
