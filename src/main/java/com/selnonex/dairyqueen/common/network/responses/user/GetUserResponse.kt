/*
 * Holds one required customer value of type UserResponse.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserResponse(
        val customer: UserResponse)
