/*
 * Holds the four terms-and-conditions strings of a consent sign-up response; only the fourth may
 * be null.
 */
package com.selnonex.dairyqueen.common.network.responses.onetrust

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneTrustConsentSignUpResponse(
  val smsTermsAndConditions1: String,
  val smsTermsAndConditions2: String,
  val emailTermsAndConditions1: String,
  val emailTermsAndConditions2: String?
)
