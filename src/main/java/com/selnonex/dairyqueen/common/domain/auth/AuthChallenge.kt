/*
 * Declares the challenge payload Moshi reads, with JSON keys Type and Value.
 */
package com.selnonex.dairyqueen.common.domain.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AuthChallenge(
  @Json(name = "Type")
  val type: Int,
  @Json(name = "Value")
  val value: String
)
