/*
 * Holds one required user value of type UserResponse.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpResponse(
        val user: UserResponse)
