package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.JsonClass

/**
 * The guest's points history; a missing or null list stays null.
 */
@JsonClass(generateAdapter = true)
data class GetRewardsHistoryResponse(
    val rewardsHistory: List<RewardHistoryResponse>?,
) {
    /**
     * One points event: when, what, and the points it earned or spent. All fields are required.
     */
    @JsonClass(generateAdapter = true)
    data class RewardHistoryResponse(
        val date: String,
        val description: String,
        val eventTitle: String,
        val eventValue: String,
    )
}
