/*
 * Models the splash-screen response: a search list whose entries each hold three required splash
 * screens, one per region key. Each splash screen has a title, an expiration text, a logo image
 * and two optional hex colour strings.
 */
package com.selnonex.dairyqueen.common.network.responses.splashscreen

import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse
import com.squareup.moshi.JsonClass
import java.time.format.DateTimeFormatter

@JsonClass(generateAdapter = true)
data class GetSplashScreenResponse(
    val search: List<GetSplashScreenResponseInner>
) {
    @JsonClass(generateAdapter = true)
    data class GetSplashScreenResponseInner(
        val usLoadingScreen: SplashScreenResponse,
        val canadaLoadingScreen: SplashScreenResponse,
        val texasLoadingScreen: SplashScreenResponse
    )

    @JsonClass(generateAdapter = true)
    data class SplashScreenResponse(
        val title: String,
        val campaignExpirationDate: String,
        val splashScreenLogoImage: CmsImageResponse,
        val backgroundHexColor: String?,
        val sparkleHexColor: String?,
    ) {
        /**
         * This is declared in the body, not the constructor, so it is not a JSON field and takes
         * no part in equals, hashCode or copy. Each instance builds its own formatter.
         */
        val formatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")
    }
}
