/*
 * Builds the RedeemDealInRestaurant GraphQL mutation, which creates a redemption of a loyalty
 * reward at a location. It reads back the redemption's id, status, timestamps, value and display
 * fields. d turns the four constructor values into the operation's variables, in the document's
 * order. equals, hashCode and toString use all four values.
 */
package app.graphql

import app.graphql.adapter.CreateRedemptionAdapter
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.p_2

/**
 * gpsAccuracy is held in a Optional.Present wrapper rather than as a plain Int?, and the document declares it
 * as an optional Int.
 */
class RedeemDealInRestaurantMutation(
  val loyaltyAccessToken: String,
  val rewardId: String,
  val locationId: String,
  val gpsAccuracy: Optional.Present<Int?>,
) : p_2 {
  override fun name() = "RedeemDealInRestaurant"

  // Operation id
  override fun b() = "3851d1550f4a202792ef3bc5f5c8cd1c14cd6b50ab440ccf44b8578985f7a375"

  // Operation document
  override fun c() =
      """mutation RedeemDealInRestaurant(${'$'}loyaltyAccessToken: String!, ${'$'}rewardId: String!, ${'$'}locationId: String!, ${'$'}gpsAccuracy: Int) { createRedemption(loyaltyAccessToken: ${'$'}loyaltyAccessToken, rewardId: ${'$'}rewardId, locationId: ${'$'}locationId, gpsAccuracy: ${'$'}gpsAccuracy) { redemptionId redemptionStatus createdAt redeemableId redeemableName redeemedValue redemptionImageUrl redemptionMessage redeemableDescription locationId updatedAt redemptionTrackingCode expiringAt } }"""

  // Writes the operation variables
  override fun d(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // The three String! variables are always written, before gpsAccuracy.
    writer.O0("loyaltyAccessToken")
    c_2.a.a(writer, customScalarAdapters, loyaltyAccessToken)
    writer.O0("rewardId")
    c_2.a.a(writer, customScalarAdapters, rewardId)
    writer.O0("locationId")
    c_2.a.a(writer, customScalarAdapters, locationId)
    // gpsAccuracy has no presence check because its type only admits Optional.Present, so a null
    // accuracy still produces a gpsAccuracy entry for the optional Int in the document.
    writer.O0("gpsAccuracy")
    c_2.d(c_2.j).l(writer, customScalarAdapters, gpsAccuracy)
  }

  // Response adapter
  override fun a() = c_2.c(CreateRedemptionAdapter, false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RedeemDealInRestaurantMutation) return false

    if (loyaltyAccessToken != other.loyaltyAccessToken) return false
    if (rewardId != other.rewardId) return false
    if (locationId != other.locationId) return false
    if (gpsAccuracy != other.gpsAccuracy) return false
    return true
  }

  /**
   * With hash codes 1, 2, 3 and 4 for the four properties, the result is ((31*1+2)*31+3)*31+4 =
   * 31810.
   */
  override fun hashCode(): Int {
    var result = loyaltyAccessToken.hashCode()
    result = 31 * result + rewardId.hashCode()
    result = 31 * result + locationId.hashCode()
    result = 31 * result + gpsAccuracy.hashCode()
    return result
  }

  override fun toString() =
      "RedeemDealInRestaurantMutation(loyaltyAccessToken=$loyaltyAccessToken, rewardId=$rewardId, locationId=$locationId, gpsAccuracy=$gpsAccuracy)"

}
