/*
 * Models a loyalty scheme whose name and membership may both be absent.
 */
package com.selnonex.dairyqueen.common.network.responses.loyalty

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoyaltySchemeResponse(
  val name: String?,
  val membership: LoyaltyMembershipResponse?
)
