/*
 * Request body holding a single username, sent as a one-field JSON object.
 */
package com.selnonex.dairyqueen.common.network.requests.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetChallengeRequest(val username: String)
