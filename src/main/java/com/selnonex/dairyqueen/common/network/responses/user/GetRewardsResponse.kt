/*
 * Models a rewards payload nested three levels deep (customer, then rewards, then rewards), where
 * only the outer customer object may be null or absent.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.selnonex.dairyqueen.common.network.responses.cart.RewardsResponse
import com.squareup.moshi.JsonClass

/**
 * Response data holding a customer's rewards.
 */
@JsonClass(generateAdapter = true)
data class GetRewardsResponse(
        val customer: GetRewardsResponse.RewardsOuterResponse?) {

    @JsonClass(generateAdapter = true)
    data class RewardsOuterResponse(
            val rewards: GetRewardsResponse.RewardsMiddleResponse)

    @JsonClass(generateAdapter = true)
    data class RewardsMiddleResponse(
            val rewards: List<RewardsResponse>)
}
