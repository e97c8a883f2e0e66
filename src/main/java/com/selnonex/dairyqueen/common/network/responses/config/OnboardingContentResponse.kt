/*
 * Holds the onboarding search list, which Moshi reads through
 * OnboardingContentResponseJsonAdapter.
 */
package com.selnonex.dairyqueen.common.network.responses.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingContentResponse(
    val search: List<OnboardingSearchResponse>
)
