/*
 * Checks that AppHelpViewModel's screenModel picks its help links by the user's stored country.
 * Each viewModel call clears one preferences file and, when a country is given, stores it through
 * LocaleProviderImpl. It then seeds a RemoteConfigClient with a _ca and a _us default for each
 * link key, plus one deletion URL with no suffix. The view model reads the links through
 * DispatchHolder, ResultHolder and RemoteStrings.
 */
package apphelp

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
 * The help screen's links (M45) come from the remote config, in the set of the user's country: a fan whose
 * restaurant is in Canada gets the _ca addresses, one without a stored country the _us ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppHelpLinksTest {

    private fun viewModel(country: String?): AppHelpViewModel {
        val preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("app_help_links_test", Context.MODE_PRIVATE)
        // Both tests share this file, so it is cleared with commit() to stop a stored CA from
        // leaking into the case with no country.
        preferences.edit().clear().commit()
        val locale = LocaleProviderImpl(AppPreferences(preferences))
        // Stored as a restaurant locale with no region. With null, nothing is stored at all.
        if (country != null) locale.updateRestaurantLocale(country, null, LocaleEnum.Restaurant)
        val remoteConfig = RemoteConfigClient()
        for (key in listOf("about_us_url", "restaurant_feedback_url", "contact_us_url", "faq_url")) {
            remoteConfig.setDefault("${key}_ca", "https://ca.example/$key")
            remoteConfig.setDefault("${key}_us", "https://us.example/$key")
        }
        // One deletion URL with no country suffix; the CA test expects it unchanged.
        remoteConfig.setDefault("deletion_request_url", "https://example/delete")
        val holder = DispatchHolder(ResultHolder(RemoteStrings(remoteConfig)), locale)
        return AppHelpViewModel(SingleEventLiveData(), holder)
    }

    @Test
    fun canadianFanGetsTheCanadianLinks() {
        val links = viewModel("CA").screenModel
        assertEquals("https://ca.example/about_us_url", links.aboutUsUrl)
        assertEquals("https://ca.example/restaurant_feedback_url", links.restaurantFeedbackUrl)
        assertEquals("https://ca.example/contact_us_url", links.contactUsUrl)
        assertEquals("https://ca.example/faq_url", links.faqUrl)
        assertEquals("https://example/delete", links.deletionRequestUrl)
    }

    @Test
    fun fanWithoutStoredCountryGetsTheUsLinks() {
        // With no stored country, the _us set is used.
        val links = viewModel(null).screenModel
        assertEquals("https://us.example/faq_url", links.faqUrl)
        assertEquals("https://us.example/contact_us_url", links.contactUsUrl)
    }
}
