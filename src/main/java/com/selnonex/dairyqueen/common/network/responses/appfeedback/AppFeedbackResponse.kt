/*
 * Moshi response model holding a single required Boolean, postConsumerFeedback.
 */
package com.selnonex.dairyqueen.common.network.responses.appfeedback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppFeedbackResponse(
    val postConsumerFeedback: Boolean
)
