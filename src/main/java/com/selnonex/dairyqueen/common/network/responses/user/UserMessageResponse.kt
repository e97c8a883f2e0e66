/*
 * Holds a user message record with nested call-to-action and hero-content types. ctas and
 * heroContent declare defaults, which UserMessageResponseJsonAdapter applies when their keys are
 * absent; that adapter reads and writes the list under the JSON key "cta".
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserMessageResponse(
    val messageId: String,
    val rank: String?,
    val title: String,
    val body: String,
    val messageType: String,
    val launchTime: String?,
    val takeDownTime: String?,
    val dismissable: Boolean,
    val ctas: List<MessageCTAResponse> = emptyList(),
    val heroContent: MessageHeroContentResponse? = null,
    val readAt: String?
) {
    @JsonClass(generateAdapter = true)
    class MessageCTAResponse(
        val type: String?,
        val link: String?,
        val label: String?
    )

    @JsonClass(generateAdapter = true)
    class MessageHeroContentResponse(
        val type: String? = null,
        val url: String? = null,
    )
}
