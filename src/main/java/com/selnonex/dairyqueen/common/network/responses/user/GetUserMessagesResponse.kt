package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.JsonClass

/**
 * Response data holding the user's messages.
 */
@JsonClass(generateAdapter = true)
data class GetUserMessagesResponse(
        val messages: List<UserMessageResponse>)
