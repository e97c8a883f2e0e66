/*
 * Models a loyalty membership with a required id and rewards list and an optional description.
 */
package com.selnonex.dairyqueen.common.network.responses.loyalty

import com.selnonex.dairyqueen.common.network.responses.cart.RewardsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoyaltyMembershipResponse(
  val id: String,
  val description: String?,
  val rewards: List<RewardsResponse>
)
