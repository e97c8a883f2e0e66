/*
 * Models the onboarding deal screen content as a required list of entries. Each entry requires an
 * image, while its title, description and legal disclaimer may be null.
 */
package com.selnonex.dairyqueen.common.network.responses.config

import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingScreenDealResponse(
    val search: List<OnboardingScreenDealResponseInner>
) {
    @JsonClass(generateAdapter = true)
    data class OnboardingScreenDealResponseInner(
        val onboardingScreenDealImage: CmsImageResponse,
        val onboardingScreenTitle: String?,
        val onboardingScreenDescription: String?,
        val onboardingScreenDealLegalDisclaimer: String?
    )
}
