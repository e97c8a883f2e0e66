/*
 * Holds the fan referral texts read from JSON. All seventeen are nullable, so any subset may be
 * present, and the adapter fills each one from the key of the same name.
 */
package com.selnonex.dairyqueen.common.network.responses.loyalty

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FanReferralSearchResponse(
  val fanReferralCtaHeader: String?,
  val fanReferralCtaDescription: String?,
  val fanReferralCtaBadge: String?,
  val fanReferralCtaHighlight: String?,
  val fanReferralShareScreenHeader: String?,
  val fanReferralShareScreenHeaderLine2: String?,
  val fanReferralShareScreenDescription: String?,
  val fanReferralInstructionsHeader: String?,
  val fanReferralShareInstructionsStep1: String?,
  val fanReferralShareInstructionsStep2: String?,
  val fanReferralShareInstructionsStep3: String?,
  val fanReferralShareInstructionsStep4: String?,
  val fanReferralShareInstructionsStep5: String?,
  val fanReferralShareMessage: String?,
  val fanReferralShareMessageSubject: String?,
  val fanReferralSignupSuccessMessage: String?,
  val fanReferralDisclaimer: String?
)
