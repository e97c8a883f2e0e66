/*
 * Checks the market region and app country that LocaleProviderImpl derives over AppPreferences,
 * first with nothing stored and then after updateRestaurantLocale stores a restaurant's country
 * and state.
 */
package app.account

import android.content.Context
import app.geofence.MarketRegion
import app.settings3.AppPreferences
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The user's market and country as the loading screen reads them (it picks the splash of the TX
 * market, of Canada, or the US one), from the locale the selected restaurant stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocaleRepositoryTest {

    private fun repository(): LocaleRepository {
        val preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("locale_test", Context.MODE_PRIVATE)
        // commit clears the file before the provider reads it, so one test's stored locale never
        // reaches another test.
        preferences.edit().clear().commit()
        return LocaleProviderImpl(AppPreferences(preferences))
    }

    @Test
    fun noStoredLocaleIsTheUsOutsideTexas() {
        val locale = repository()
        // With nothing stored, the defaults are the Other region and the US.
        assertEquals(MarketRegion.Other, locale.getMarketRegion())
        assertEquals(DqAppCountry.US, locale.getAppCountry())
    }

    @Test
    fun aTexasRestaurantMakesTheTexasMarket() {
        val locale = repository()
        locale.updateRestaurantLocale("US", "TX", LocaleEnum.Restaurant)
        assertEquals(MarketRegion.TX, locale.getMarketRegion())
        assertEquals(DqAppCountry.US, locale.getAppCountry())
    }

    @Test
    fun aCanadianRestaurantMakesCanada() {
        val locale = repository()
        locale.updateRestaurantLocale("CA", "ON", LocaleEnum.Restaurant)
        // A Canadian province still gives Other, so the TX region comes from the state, not from
        // the country alone.
        assertEquals(MarketRegion.Other, locale.getMarketRegion())
        assertEquals(DqAppCountry.CA, locale.getAppCountry())
    }
}
