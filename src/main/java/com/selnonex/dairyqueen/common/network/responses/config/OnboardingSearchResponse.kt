/*
 * Holds a required list of onboarding images, which Moshi reads through
 * OnboardingSearchResponseJsonAdapter.
 */
package com.selnonex.dairyqueen.common.network.responses.config

import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingSearchResponse(
    val onboardingImage: List<CmsImageResponse>
)
