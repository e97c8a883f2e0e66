/*
 * Checks that OrderPlacementHandler, acting as the restaurant manager, writes the user's locale
 * into preferences through LocaleProviderImpl when a restaurant is selected or cleared. Each test
 * first sets the JVM default locale. It then builds a LocaleProviderImpl over its own
 * SharedPreferences file and runs onRestaurantSelected under runBlocking with
 * Dispatchers.Unconfined. Finally it reads the country, the region and the "localeSource" key
 * back. The default locale belongs to the whole JVM, so it is captured when the test instance is
 * made and restored after each test.
 */
package app.start

import android.content.Context
import app.account.LocaleProviderImpl
import app.restaurant.AvailabilityStatus
import app.settings3.AppPreferences
import app.util2.OrderPlacementHandler
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import app.geofence.ServiceMode
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The start chain's restaurant manager: the user's locale follows the selected restaurant (its
 * country, its state or province as the region, source "restaurant"); without a restaurant
 * (onboarding, or no cart on start) it is the device's country, with no region and source "unknown".
 */
// The manifest's Application is not in the build yet: the manager needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreLocaleTest {

    /**
     * JUnit makes a new instance for each test, so this holds the default that was in place before
     * that test changed it.
     */
    private val deviceLocale = Locale.getDefault()

    /**
     * Locale.setDefault changes the whole JVM, so without this reset a later test would see Canada
     * as the device locale.
     */
    @After
    fun restoreLocale() = Locale.setDefault(deviceLocale)

    @Test
    fun noRestaurantStoresTheDeviceCountry() {
        // With no restaurant, the device country decides the result, so the expected country here
        // is CA and not the US left in preferences.
        Locale.setDefault(Locale.CANADA)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("store_locale_test", Context.MODE_PRIVATE)
        // Seeds an old US/TX locale so the assertions can show that a null restaurant overwrites
        // the country and removes the region. commit() writes at once, so the values are there
        // before the provider is built.
        prefs.edit().putString("userRegionCode", "TX").putString("userCountryCode", "US").commit()
        val localeProvider = LocaleProviderImpl(AppPreferences(prefs))

        // Null stands for having no restaurant, the onboarding and empty-cart case.
        runBlocking { restaurantManager(localeProvider).onRestaurantSelected(null) }

        assertEquals(DqAppCountry.CA, localeProvider.getUserCountry())
        assertEquals(DqAppCountry.CA, localeProvider.getRestaurantCountry())
        // The region key must be gone, not still TX.
        assertEquals(null, prefs.getString("userRegionCode", null))
        assertEquals("unknown", prefs.getString("localeSource", null))
    }

    @Test
    fun aRestaurantSetsItsCountryAndRegion() {
        Locale.setDefault(Locale.CANADA)
        // A separate file name keeps this test's stored values apart from the first test's values.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("store_locale_test_2", Context.MODE_PRIVATE)
        val localeProvider = LocaleProviderImpl(AppPreferences(prefs))

        // The device locale is Canada, so a US result can only come from the restaurant's country
        // field.
        runBlocking { restaurantManager(localeProvider).onRestaurantSelected(restaurant("US", "TX")) }

        assertEquals(DqAppCountry.US, localeProvider.getUserCountry())
        assertEquals(DqAppCountry.US, localeProvider.getRestaurantCountry())
        // The restaurant's stateProvince "TX" comes back as ServiceMode.TX through getUserRegion.
        assertEquals(ServiceMode.TX, localeProvider.getUserRegion())
        assertEquals("restaurant", prefs.getString("localeSource", null))
    }

    /** The graph's restaurant manager (binding 263): OrderPlacementHandler with its dispatcher and the user's locale. */
    private fun restaurantManager(localeProvider: LocaleProviderImpl) = OrderPlacementHandler().apply {
        // Unconfined starts the manager's coroutines on the calling thread, so its work runs
        // inside the runBlocking above instead of on another pool.
        model = Dispatchers.Unconfined
        locale = localeProvider
    }

    /**
     * Only country and stateProvince change between calls; every other field has the same fixed
     * value each time.
     */
    private fun restaurant(country: String, stateProvince: String) = Restaurant(
        restaurantId = "r1", locationId = "l1", storeNo = "101", name = "Main St", nickName = null,
        address1 = null, address2 = null, address3 = "1 Main St", address4 = null, city = "Austin",
        stateProvince = stateProvince, postalCode = "78701", country = country, latLng = LatLng(30.27, -97.74),
        storeMenuType = 0, phone = null, utcOffset = -6f, conceptType = null, advanceOrderDays = 0,
        availabilityStatus = AvailabilityStatus.entries.first(), storeStatus = StoreStatus.Open,
        dispatchStatus = StoreStatus.Closed, dineInStatus = StoreStatus.Closed, availabilityMessage = null,
        googleStaticMapUrl = null, onlineOrderingFlag = true, canPickup = true, isAvailableFlag = true,
        elveTroFlag = false, driveThruFlag = false, breakfastFlag = false, cakesFlag = false,
        creditCardsFlag = true, giftCardsFlag = false, deliveryFlag = false, dispatchEnabled = false,
        dineInFlag = false, mtdFlag = false, temporarilyClosedFlag = false, supportsSplitPayments = null,
        supportsManualFire = null, supportsScheduledDelivery = null, distance = 1f, distanceType = "mi",
        oloCalendars = null, iDQCalendars = null, amenities = null, webLinks = null,
        supportedTimeModes = null, labels = null, specials = null,
    )
}
