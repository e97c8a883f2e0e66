/*
 * Drives FindLocationMapViewModel's search with real collaborators against a local stub ordering
 * server. It checks three views of one result: searchResultState's raw restaurants, uiState's
 * cards, and the lookup by store number. Before the search, a collector on uiState is launched
 * undispatched on Dispatchers.Unconfined in GlobalScope, so it subscribes at once and stays
 * subscribed while the search runs. The collector is cancelled at the end because GlobalScope does
 * not end with the test.
 */
package app.findalocation

import app.account.testUserRepository
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import app.account.AmenitiesRepository
import app.account.CartRepository
import app.account.LocaleProviderImpl
import app.auth.DistanceChecker
import app.auth.LocationSuccessResult
import app.auth.RaldaNoUseCase
import app.auth.RestaurantLocator
import app.auth4.OrderClient
import app.camera.work.AnalyticsTracker
import app.common2.CaseDispatcher
import app.compose.ui.ResultsWithLocationState
import app.geofence2.RadarSearchClient
import app.livedata.SingleEventLiveData
import app.location.LocationCallbacks
import app.location.LocationSettings
import app.location3.NearbyRestaurantChecker
import app.menu.MenuRepository
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import app.support.GeocodeHelper
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.analytics.models.AnalyticsLocationSearchMethod
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * Find a location (M27) through the app's own FindLocationMapViewModel and RestaurantLocator: a search
 * around a point in Minneapolis lists the ordering stand-in's restaurants within the map's radius on the
 * map screen's state, and a restaurant of the results is found again by its store number.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FindLocationMapSearchTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // The ordering stub's URL is published under both property names before any test
            // builds its clients.
            servers = StubServers.start(listOf("ordering"))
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
        val preferences = AppPreferences(app.getSharedPreferences("find-location-test", Context.MODE_PRIVATE))
        val checker = NearbyRestaurantChecker(app, LocationSettings(app), preferences, LocationCallbacks(), Dispatchers.IO)
        val radar = RadarSearchClient(checker, io.radar.sdk.Radar)
        // Account and cart data get separate preferences files from the settings file above.
        val accounts = testUserRepository(
            OrderClient.authApiService(OrderClient.httpClient()), OrderClient.apolloClient(),
            app.getSharedPreferences("find-location-accounts", Context.MODE_PRIVATE),
        )
        // The restaurant lookup throws "no restaurant" if it is ever called, so the search must
        // not need it.
        val carts = CartRepository(
            OrderClient.apolloClient(),
            app.getSharedPreferences("find-location-cart", Context.MODE_PRIVATE),
            { _, _ -> error("no restaurant") },
        )
        val viewModel = FindLocationMapViewModel(
            SingleEventLiveData(),
            SavedStateHandle(),
            RestaurantLocator(AmenitiesRepository(OrderClient.apolloClient()), checker, radar, GeocodeHelper(app), Dispatchers.IO),
            carts,
            RestaurantDisplayMapper(CaseDispatcher(6), LocaleProviderImpl(preferences), checker, accounts),
            checker,
            radar,
            MenuRepository({ _, _ -> error("no restaurant") }, carts),
            FeatureHelper(),
            DistanceChecker(carts),
            RaldaNoUseCase(carts),
            AnalyticsTracker(27, null, null),
        )
        // Flushes main-looper work from construction before the collector subscribes.
        shadowOf(Looper.getMainLooper()).idle()
        // The map's state is shared while the screen collects it.
        val screen = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.uiState.collect {} }

        val minneapolis = SearchLocation(
            LatLng(44.9778, -93.2650), "US", "MN", "Minneapolis, MN", AnalyticsLocationSearchMethod.SearchTerm, 0,
        )
        viewModel.updateSearchLocation(minneapolis)
        // The location is stored first, then the search is awaited. The idle after the search
        // delivers main-thread updates before the state is read.
        runBlocking { viewModel.searchNearby(minneapolis) }
        shadowOf(Looper.getMainLooper()).idle()

        // Throws ClassCastException if the search result is anything other than a
        // LocationSuccessResult.
        val found = (viewModel.searchResultState.value as LocationSuccessResult).restaurants
        assertEquals(setOf("Main Street", "Lakeside", "Riverside"), found.map { it.name }.toSet())
        val state = viewModel.uiState.value as ResultsWithLocationState
        // This is list equality, so the cards must come in the same order as the raw results, with
        // storeNo matched against storeNumber.
        assertEquals(found.map { it.storeNo }, state.restaurants.map { it.storeNumber })
        // The searchCount passed into SearchLocation above (0) must come back unchanged. The !!
        // throws if the state holds no search location.
        assertEquals(0, state.searchLocation!!.searchCount)
        // The === checks identity: the lookup must return the very instance held in the results,
        // not an equal copy.
        assertTrue(viewModel.findRestaurantByStoreNo(found.first().storeNo) === found.first())
        // Stops the collector, which GlobalScope would otherwise keep alive after the test ends.
        screen.cancel()
    }
}
