package com.selnonex.dairyqueen.common.network.responses.config

import com.squareup.moshi.JsonClass

/**
 * Content search result holding the app's links and legal copy. "search" is required.
 */
@JsonClass(generateAdapter = true)
data class AppConfigResponse(
    val search: List<AppConfigSearch>,
) {
    /**
     * The app's web links and legal texts. Every field may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class AppConfigSearch(
        val privacyStatementUrl: String?,
        val accessibilityStatementUrl: String?,
        val termsAndConditionsUrl: String?,
        val smsTermsOfService: String?,
        val nutritionUrl: String?,
        val aboutUsUrl: String?,
        val contactUsUrl: String?,
        val faqUrl: String?,
        val restaurantFeedbackUrl: String?,
        val dealLegalCopy: String?,
        val rewardLegalCopy: String?,
        val deletionRequestUrl: String?,
        val allergenModalHeader: String?,
        val allergenDisclosureModalLegalCopy: String?,
        val allergenNutritionPageLinkTitle: String?,
        val allergenNutritionPageUrl: String?,
    )
}
