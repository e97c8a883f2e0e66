/*
 * Models the points-based rewards payload as an outer holder whose nested class carries the
 * required list of RewardsResponse entries.
 */
package com.selnonex.dairyqueen.common.network.responses.loyalty

import com.selnonex.dairyqueen.common.network.responses.cart.RewardsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetAllPointsBasedRewardsResponse(val outerRewardsResponse: OuterRewardsResponse) {
  @JsonClass(generateAdapter = true)
  class OuterRewardsResponse(
    val rewards: List<RewardsResponse>
  )
}
