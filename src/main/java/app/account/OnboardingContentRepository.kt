package app.account

import android.content.SharedPreferences
import app.auth3.GraphQlApi
import app.settings3.AppPreferences
import com.selnonex.dairyqueen.common.network.requests.GraphQlRequest
import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse

/**
 * The onboarding screens' content from the content server, kept in the app's settings where the
 * welcome screen reads it: the onboarding image and the screen deal (image, title, description,
 * legal disclaimer).
 */
class OnboardingContentRepository(
    private val contentApi: GraphQlApi,
    val localDataSource: AppPreferences,
) {
    private val preferences: SharedPreferences get() = localDataSource.sharedPreferences

    /** Fetches the onboarding image; the stored one stays when the server has none. */
    suspend fun fetchOnboardingImage() {
        val query = "{ search(query: \"+contentType:AppOnboarding +live:true\") {" +
            " ... on AppOnboarding { onboardingImage { title fileAsset { idPath } } } } }"
        val response = contentApi.fetchOnboardingExperimentContent(GraphQlRequest(query = query))
        val image = response.dataOrThrow.search.firstOrNull()?.onboardingImage?.firstOrNull() ?: return
        preferences.edit().putString(KEY_IMAGE_URL, imageUrl(image)).apply()
    }

    /** Fetches the onboarding screen deal; the stored one stays when the server has none. */
    suspend fun fetchOnboardingScreenDeal() {
        val query = "{ search(query: \"+contentType:AppOnboardingScreenDeal +live:true\") {" +
            " ... on AppOnboardingScreenDeal { onboardingScreenDealImage { title fileAsset { idPath } }" +
            " onboardingScreenTitle onboardingScreenDescription onboardingScreenDealLegalDisclaimer } } }"
        val response = contentApi.fetchOnboardingScreenDeal(GraphQlRequest(query = query))
        val deal = response.dataOrThrow.search.firstOrNull() ?: return
        preferences.edit()
            .putString(KEY_DEAL_IMAGE, imageUrl(deal.onboardingScreenDealImage))
            .putString(KEY_DEAL_TITLE, deal.onboardingScreenTitle)
            .putString(KEY_DEAL_DESCRIPTION, deal.onboardingScreenDescription)
            .putString(KEY_DEAL_DISCLAIMER, deal.onboardingScreenDealLegalDisclaimer)
            .apply()
    }

    /** The image's address on the content server (main.ServerUrls), null without a path. */
    private fun imageUrl(image: CmsImageResponse): String? {
        val path = image.fileAsset.idPath
        if (path.isEmpty()) return null
        return main.ServerUrls.content + path.removePrefix("/")
    }

    private companion object {
        const val KEY_IMAGE_URL = "onboarding_image_url"
        const val KEY_DEAL_IMAGE = "onboarding_screen_deal_image"
        const val KEY_DEAL_TITLE = "onboarding_screen_title"
        const val KEY_DEAL_DESCRIPTION = "onboarding_screen_description"
        const val KEY_DEAL_DISCLAIMER = "onboarding_screen_deal_legal_disclaimer"
    }
}
