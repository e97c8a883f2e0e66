/*
 * Builds the rewards list from CMS text, usable rewards, locked rewards, the applied reward and a
 * loading flag. The three content setters go through tryAndBuild, which rebuilds only once all
 * three are non-null, while appliedReward and loading rebuild at once, so a build can still see
 * null content. The CMS block always comes first, followed by either a loading row or the reward
 * sections and three links; every reward row reports taps through onRewardSelected.
 */
package com.selnonex.dairyqueen.features.rewards

import com.airbnb.epoxy.EpoxyController
import com.selnonex.dairyqueen.production.R
import loadingviews.RewardsLoadingModel_
import rewardsdata.CmsContent
import rewardsdata.Reward
import rewardviews.NoRewardsModel_
import rewardviews.RewardModel.RewardItemState
import rewardviews.RewardModel_
import rewardviews.RewardsCmsModel_
import rewardviews.RewardsHeaderModel_
import rewardviews.RewardsLinkModel_

class RewardsController(private val rewardsListener: RewardsListener) : EpoxyController()
{
    var cmsContent : CmsContent? = null
        set(value) {
            field = value
            tryAndBuild()
        }

    var userRewards : List<Reward>? = null
        set(value) {
            field = value
            tryAndBuild()
        }

    var unavailableRewards : List<Reward>? = null
        set(value) {
            field = value
            tryAndBuild()
        }

    var appliedReward : Reward? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Starts true, so early builds show only the CMS block and the loading row.
     */
    var loading: Boolean = true
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels()
    {
        val content = cmsContent

        RewardsCmsModel_().apply {
            id("rewardsCms")
            // Falls back to empty text while content is null, which can happen when loading or
            // appliedReward triggered the build.
            titleText(content?.title ?: "")
            bodyText(content?.body ?: "")
        }.addTo(this)

        if (loading)
        {
            RewardsLoadingModel_().apply {
                id("rewardsLoading")
            }.addTo(this@RewardsController)
        } else
        {
            //region Active Rewards
            RewardsHeaderModel_().apply {
                id("readyToUse")
                header(R.string.rewards_ready_to_use)
            }.addTo(this@RewardsController)

            // A null list counts as empty, so before user rewards arrive this shows the no-rewards
            // row.
            if (userRewards == null || userRewards?.isEmpty() == true)
            {
                NoRewardsModel_().apply {
                    id("noRewards")
                }.addTo(this@RewardsController)
            } else
            {
                userRewards?.forEach {
                    RewardModel_().apply{
                        id("reward" + it.id)
                        // True marks the row usable; the third flag is set only where the id
                        // equals the applied reward's id, and assigning appliedReward rebuilds to
                        // move it.
                        data(RewardItemState(it, true, it.id == appliedReward?.id))
                        listener { _ ->
                            rewardsListener.onRewardSelected(it)
                        }
                    }.addTo(this@RewardsController)
                }
            }
            //endregion

            //region Unavailable Rewards
            unavailableRewards?.let {
                // The header appears only with at least one locked reward; a null or empty list
                // adds neither header nor rows.
                if (it.isNotEmpty())
                {
                    RewardsHeaderModel_().apply {
                        id("keepEarningPoints")
                        header(R.string.rewards_keep_earning_points_to_unlock)
                        secondaryStyle()
                    }.addTo(this@RewardsController)
                }
            }

            unavailableRewards?.forEach {
                RewardModel_().apply{
                    // Locked rows are keyed by code, not id, under the same "reward" prefix as
                    // usable rows.
                    id("reward" + it.code)
                    // Both flags are false, so locked rows never show as usable or applied, yet
                    // taps still reach onRewardSelected.
                    data(RewardItemState(it, false, false))
                    listener { _ ->
                        rewardsListener.onRewardSelected(it)
                    }
                }.addTo(this@RewardsController)
            }
            //endregion

            //region Bottom Links
            RewardsLinkModel_().apply {
                id("findAParticipatingLocation")
                text(R.string.rewards_find_a_participating_location)
                shouldShowRule(true)
                listener { _ ->
                    rewardsListener.onFindLocationClicked()
                }
                enabled(true)
            }.addTo(this@RewardsController)

            RewardsLinkModel_().apply {
                id("rewardsHistory")
                text(R.string.rewards_dq_rewards_history)
                shouldShowRule(false)
                listener { _ ->
                    rewardsListener.onRewardsHistoryClicked()
                }
                enabled(false)
            }.addTo(this@RewardsController)

            RewardsLinkModel_().apply {
                id("rewardsAbout")
                text(R.string.rewards_about_dq_rewards)
                shouldShowRule(false)
                listener { _ ->
                    rewardsListener.onRewardsAboutClicked()
                }
                enabled(false)
            }.addTo(this@RewardsController)
            //endregion
        }
    }

    // Builds only once the CMS content and both reward lists are present
    private fun tryAndBuild()
    {
        // If any one is still null, no build is requested and the current models stay until the
        // last arrives.
        if (cmsContent == null || userRewards == null || unavailableRewards == null)
        {
            return
        }

        requestModelBuild()
    }

    interface RewardsListener
    {
        fun onRewardSelected(reward: Reward)
        fun onFindLocationClicked()
        fun onRewardsHistoryClicked()
        fun onRewardsAboutClicked()
    }
}
