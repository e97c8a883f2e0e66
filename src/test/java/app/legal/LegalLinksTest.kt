/*
 * Checks that LegalViewModel reads the US variant of each legal link from the remote config once
 * the locale provider holds a US restaurant locale. Preferences back the locale provider,
 * RemoteConfigClient feeds RemoteStrings, and DispatchHolder bundles both for the view model. The
 * view model's viewState is read straight after construction.
 */
package app.legal

import android.content.Context
import app.account.LocaleEnum
import app.account.LocaleProviderImpl
import app.dispatch9.DispatchHolder
import app.livedata.SingleEventLiveData
import app.settings3.AppPreferences
import holders.ResultHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigClient
import remotestrings.RemoteStrings

/**
 * The legal screen's links (M47) come from the remote config: a fan in the US gets the _us terms, privacy
 * and accessibility addresses (both privacy entries read privacy_statement_us).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LegalLinksTest {

    @Test
    fun usFanGetsTheUsLegalLinks() {
        val preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("legal_links_test", Context.MODE_PRIVATE)
        // commit writes synchronously, so the locale provider built next starts from an empty
        // file.
        preferences.edit().clear().commit()
        val locale = LocaleProviderImpl(AppPreferences(preferences))
        locale.updateRestaurantLocale("US", "TX", LocaleEnum.Restaurant)
        val remoteConfig = RemoteConfigClient()
        for (key in listOf("sms_terms_of_service_url", "privacy_statement", "terms_and_conditions",
            "accessibility_statement_url")) {
            // Both country variants are set for every key, so picking the wrong country yields a
            // ca address and fails the checks. For example, privacy_statement resolves through
            // privacy_statement_us to the us address for that key.
            remoteConfig.setDefault("${key}_ca", "https://ca.example/$key")
            remoteConfig.setDefault("${key}_us", "https://us.example/$key")
        }
        val holder = DispatchHolder(26, ResultHolder(RemoteStrings(remoteConfig)), locale)

        // No looper is idled, so the test expects every link to be in viewState as soon as the
        // view model exists.
        val links = LegalViewModel(SingleEventLiveData(), holder).viewState

        assertEquals("https://us.example/sms_terms_of_service_url", links.smsTerms)
        assertEquals("https://us.example/privacy_statement", links.smsPrivacyStatement)
        assertEquals("https://us.example/terms_and_conditions", links.termsConditions)
        assertEquals("https://us.example/privacy_statement", links.privacyStatement)
        assertEquals("https://us.example/accessibility_statement_url", links.accessibilityStatement)
    }
}
