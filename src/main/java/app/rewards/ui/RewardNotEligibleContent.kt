/*
 * Icon resource and text for the not-eligible state; the icon defaults to a bundled drawable, so
 * only the text is required.
 */
package app.rewards.ui

import com.selnonex.dairyqueen.R

data class RewardNotEligibleContent(
    val icon: Int = R.drawable.ic_offer_reward_not_eligible, val text: String
)
