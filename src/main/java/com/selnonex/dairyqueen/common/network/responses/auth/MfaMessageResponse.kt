package com.selnonex.dairyqueen.common.network.responses.auth

import com.squareup.moshi.JsonClass

/**
 * Content search result holding the texts of the email-code (MFA) screen. A missing or null
 * "search" leaves [search] null.
 */
@JsonClass(generateAdapter = true)
data class MfaMessageResponse(
    val search: List<MfaMessageInnerResponse>?,
) {
    /**
     * The search hits; the first one carries the messages.
     */
    val items: List<MfaMessageInnerResponse>?
        get() = search

    /**
     * The MFA screen texts. All six keys are required strings; the JSON names are kept as the
     * content server spells them.
     */
    @JsonClass(generateAdapter = true)
    data class MfaMessageInnerResponse(
        val codeTtlMessage: String,
        val localCodeValidation: String,
        val codeinvalid: String,
        val codeissued: String,
        val general: String,
        val codemax: String,
    ) {
        val codeInvalid: String
            get() = codeinvalid

        val codeIssued: String
            get() = codeissued

        val codeMax: String
            get() = codemax
    }
}
