/*
 * Adds one nullable value field; the superclass fields stay at their null defaults.
 */
package com.selnonex.dairyqueen.common.network.responses.auth

import c00.JsonClass

@JsonClass(generateAdapter = true)
class GetChallengeResponse(
    val value: String?
) : AuthResponse()
