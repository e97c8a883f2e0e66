/*
 * Builds a NearbyLocationsViewModel from real app collaborators whose network clients talk to a
 * locally started stub ordering server, then runs one search and checks the state it leaves. One
 * checker instance is shared by the mapper, the restaurant locator, its radar client and the view
 * model, so all of them see the same location settings. The main looper is idled after
 * construction and again after the search, so work the view model posts to the main thread reaches
 * its state before each assertion.
 */
package app.favoritelocation

import app.account.testUserRepository
import android.app.Application
import android.content.Context
import android.os.Looper
import app.account.AccountRepository
import app.account.AmenitiesRepository
import app.account.LocaleProviderImpl
import app.analytics3.AnalyticsBridge
import app.auth.RestaurantLocator
import app.auth4.OrderClient
import app.camera.work.AnalyticsTracker
import app.common2.CaseDispatcher
import app.geofence2.RadarSearchClient
import app.livedata.SingleEventLiveData
import app.location.LocationCallbacks
import app.location.LocationSettings
import app.location3.NearbyRestaurantChecker
import app.settings3.AppPreferences
import app.support.GeocodeHelper
import com.braze.Braze
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.analytics.models.AnalyticsLocationSearchMethod
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import ok.TaggedHolder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * The nearby restaurant search of the dine-in search and favorite-location screens (the graph's DineInSearchViewModel)
 * against the ordering API's stand-in: without location permission the screen starts on the address search; a search
 * around Minneapolis lists the stand-in's restaurants as cards, split into available and unavailable ones, and keeps
 * the searched location.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearbyLocationsSearchTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering"))
            // The same URL goes under two property names. Both are cleared in stopServers because
            // system properties are JVM-wide and would otherwise leak into later test classes.
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("app.server.ordering", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("app.server.ordering")
            servers.close()
        }
    }

    @Test
    fun aSearchListsTheRestaurantsAroundTheLocation() {
        val app: Application = RuntimeEnvironment.getApplication()
        // One preferences file backs both the AppPreferences wrapper and the account repository.
        val preferences = app.getSharedPreferences("nearby-locations-test", Context.MODE_PRIVATE)
        val appPreferences = AppPreferences(preferences)
        val locale = LocaleProviderImpl(appPreferences)
        val checker = NearbyRestaurantChecker(app, LocationSettings(app), appPreferences, LocationCallbacks(), Dispatchers.IO)
        val accounts = testUserRepository(OrderClient.authApiService(OrderClient.httpClient()), OrderClient.apolloClient(), preferences)
        val amenities = AmenitiesRepository(OrderClient.apolloClient())
        // The view model gets this same mapper instance twice: once wrapped in TaggedHolder and
        // once directly.
        val mapper = RestaurantDisplayMapper(CaseDispatcher(6), locale, checker, accounts)
        val viewModel = NearbyLocationsViewModel(
            SingleEventLiveData(),
            amenities,
            RestaurantLocator(amenities, checker, RadarSearchClient(checker, io.radar.sdk.Radar), GeocodeHelper(app), Dispatchers.IO),
            checker,
            TaggedHolder(mapper, 21),
            AnalyticsTracker(27, AnalyticsBridge(Braze.getInstance(app), locale), null),
            mapper,
        )
        // Runs whatever the view model posted to the main looper while it was being built, before
        // its initial state is read.
        shadowOf(Looper.getMainLooper()).idle()
        // No location permission here: the address search is offered.
        assertSame(SearchSource, viewModel.state.value.locationsState)

        val minneapolis = SearchLocation(
            LatLng(44.9778, -93.2650), "US", "MN", "Minneapolis, MN", AnalyticsLocationSearchMethod.SearchTerm, 0,
        )
        // runBlocking waits for the suspend search to return, but anything the search posted to
        // the main looper still needs the idle below.
        runBlocking { viewModel.runNearbySearch(minneapolis) }
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.state.value
        assertEquals(minneapolis, state.searchLocation)
        // If the search ended in any other locations state, this cast throws ClassCastException
        // and fails the test.
        val found = state.locationsState as LocationsFound
        val listed = found.availableRestaurants + found.unavailableRestaurants
        // The two sides are compared as sets, so order and duplicates are ignored. The raw
        // restaurants hold the key as storeNo and the cards as storeNumber.
        assertEquals(viewModel.restaurants.map { it.storeNo }.toSet(), listed.map { it.storeNumber }.toSet())
        // The search around Minneapolis must leave exactly three entries in restaurantStates.
        assertEquals(3, viewModel.restaurantStates.value.size)
        // The two sides are compared as lists, so the available cards must keep the order of the
        // raw restaurants whose isAvailableFlag is set.
        assertEquals(
            viewModel.restaurants.filter { it.isAvailableFlag }.map { it.storeNo },
            found.availableRestaurants.map { it.storeNumber },
        )
    }
}
