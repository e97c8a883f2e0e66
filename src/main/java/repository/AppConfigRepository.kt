package repository

import android.content.SharedPreferences
import app.account.LocaleProviderImpl
import app.auth3.GraphQlApi
import app.netstate.Insights
import com.selnonex.dairyqueen.common.network.requests.GraphQlRequest
import content.LocalizedStrings
import java.util.Locale

/**
 * The app configuration from the content server (AppConfigResponse: links and allergen copy) in the user's
 * language, fetched by the start work and kept where its readers read it: the allergen copy and the nutrition page in
 * the app's preferences under the configuration's names (preferences.SharedPreferenceManager, the account hub, the
 * menu), and in the content strings under the product page's keys (the page's url by country).
 */
class AppConfigRepository(
    private val contentApi: GraphQlApi,
    private val localeProvider: LocaleProviderImpl,
    private val preferences: SharedPreferences,
    private val localizedStrings: LocalizedStrings,
) {
    /** Fetches the configuration; a failure is logged and the stored values stay. */
    suspend fun fetch() {
        try {
            val country = localeProvider.getUserCountry()
            val query = "{ search(query: \"+contentType:AppConfig +LanguageId:${country.languageId} +live:true\") {" +
                " ... on AppConfig { privacyStatementUrl accessibilityStatementUrl termsAndConditionsUrl" +
                " smsTermsOfService nutritionUrl aboutUsUrl contactUsUrl faqUrl restaurantFeedbackUrl dealLegalCopy" +
                " rewardLegalCopy deletionRequestUrl allergenModalHeader allergenDisclosureModalLegalCopy" +
                " allergenNutritionPageLinkTitle allergenNutritionPageUrl } } }"
            val config = contentApi.fetchAppConfig(GraphQlRequest(query = query)).dataOrThrow.search.firstOrNull() ?: return
            preferences.edit()
                .putString("allergenModalHeader", config.allergenModalHeader)
                .putString("allergenDisclosureModalLegalCopy", config.allergenDisclosureModalLegalCopy)
                .putString("allergenNutritionPageLinkTitle", config.allergenNutritionPageLinkTitle)
                .putString("allergenNutritionPageUrl", config.allergenNutritionPageUrl)
                .apply()
            val strings = HashMap<String, String>()
            config.allergenModalHeader?.let { strings["allergen_modal_header"] = it }
            config.allergenDisclosureModalLegalCopy?.let { strings["allergen_disclosure_modal_legal_copy"] = it }
            config.allergenNutritionPageLinkTitle?.let { strings["allergen_nutrition_page_link_title"] = it }
            config.allergenNutritionPageUrl?.let {
                strings["allergen_nutrition_page_url_" + country.countryCode.lowercase(Locale.US)] = it
            }
            localizedStrings.strings.putAll(strings)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Insights.logError(e)
        }
    }
}
