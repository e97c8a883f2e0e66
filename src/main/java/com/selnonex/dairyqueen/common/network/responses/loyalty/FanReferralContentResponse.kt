/*
 * Holds the list of fan referral search entries read from JSON.
 */
package com.selnonex.dairyqueen.common.network.responses.loyalty

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FanReferralContentResponse (
  val search: List<FanReferralSearchResponse>
)
