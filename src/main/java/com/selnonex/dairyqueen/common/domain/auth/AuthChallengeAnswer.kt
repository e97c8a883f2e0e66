/*
 * Pairs a challenge type with its answer, and its JSON keys match the property names.
 */
package com.selnonex.dairyqueen.common.domain.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AuthChallengeAnswer(
  val type: Int,
  val answer: String
)
