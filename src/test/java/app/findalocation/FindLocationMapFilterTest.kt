/*
 * Runs the map's nearby search against local ordering and content stubs. It then builds the filter
 * screen's view model from the Bundle that ShowLocationListAction makes out of the map's
 * restaurants and selected amenities. The filter view model loads its amenity definitions
 * asynchronously, so openFilters polls the main looper until they arrive. Toggling one amenity
 * narrows three restaurants to two. Copying that selection back into the map and rebuilding the
 * filter screen checks that the selection is carried over and applied again.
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
import app.auth.RaldaNoUseCase
import app.auth.RestaurantLocator
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.callbacks2.ShowLocationListAction
import app.camera.work.AnalyticsTracker
import app.common2.CaseDispatcher
import app.geofence2.RadarSearchClient
import app.livedata.SingleEventLiveData
import app.location.LocationCallbacks
import app.location.LocationSettings
import app.location3.NearbyRestaurantChecker
import app.menu.MenuRepository
import app.runtime.FeatureHelper
import app.session5.SessionStoreProvider
import app.session5.SessionStoreProviders
import app.settings3.AppPreferences
import app.support.GeocodeHelper
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.analytics.models.AnalyticsLocationSearchMethod
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel
import findlocation.FindLocationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * The map's filter button (M27): the restaurants the map search found (ordering stand-in) and the filters
 * applied so far go to the filter screen the way the map's compiled action (ReceiptCoroutine kind 6) hands them
 * on; there, an amenity (content stand-in's definitions) narrows the map's restaurants, and filters applied
 * earlier come back selected.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the view models need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FindLocationMapFilterTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Two stubs run here: the ordering one serves the restaurant search and the content
            // one serves the amenity definitions the filter screen loads.
            servers = StubServers.start(listOf("ordering", "content"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("app.server.ordering", servers.url("ordering"))
            // The content URL is set under one property name only, and it must be in place before
            // the Retrofit client below is built.
            System.setProperty("server.content.url", servers.url("content"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("app.server.ordering")
            System.clearProperty("server.content.url")
            servers.close()
        }
    }

    @Test
    fun theMapsRestaurantsAreNarrowedByAnAmenity() {
        val app: Application = RuntimeEnvironment.getApplication()
        val preferences = AppPreferences(app.getSharedPreferences("map-filter-test", Context.MODE_PRIVATE))
        val checker = NearbyRestaurantChecker(app, LocationSettings(app), preferences, LocationCallbacks(), Dispatchers.IO)
        val radar = RadarSearchClient(checker, io.radar.sdk.Radar)
        // Account, cart and settings data each get their own preferences file, so none of them
        // shares keys with another.
        val accounts = testUserRepository(
            OrderClient.authApiService(OrderClient.httpClient()), OrderClient.apolloClient(),
            app.getSharedPreferences("map-filter-accounts", Context.MODE_PRIVATE),
        )
        // This restaurant lookup throws if it is ever called, so the test fails with "no
        // restaurant" if the search or the filtering ever reaches it.
        val carts = CartRepository(
            OrderClient.apolloClient(),
            app.getSharedPreferences("map-filter-cart", Context.MODE_PRIVATE),
            { _, _ -> error("no restaurant") },
        )
        // This client is built after @BeforeClass has set the content URL. Retrofit's baseUrl
        // rejects a URL whose path does not end in a slash.
        val content = Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(SessionStoreProviders.provideSerializer(SessionStoreProvider())))
            .build()
            .create(GraphQlApi::class.java)
        // Unlike the other map tests, this amenities repository also gets the content API, which
        // is where the filter screen's amenity list comes from.
        val amenities = AmenitiesRepository(OrderClient.apolloClient(), content)
        // The tracker gets null for both of its collaborators, so no analytics bridge is wired in
        // this test.
        val map = FindLocationMapViewModel(
            SingleEventLiveData(),
            SavedStateHandle(),
            RestaurantLocator(amenities, checker, radar, GeocodeHelper(app), Dispatchers.IO),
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
        // Runs work the view model posted to the main looper during construction before the search
        // starts.
        shadowOf(Looper.getMainLooper()).idle()
        val minneapolis = SearchLocation(
            LatLng(44.9778, -93.2650), "US", "MN", "Minneapolis, MN", AnalyticsLocationSearchMethod.SearchTerm, 0,
        )
        map.updateSearchLocation(minneapolis)
        // The search location is stored on the line above before this search runs. The search is
        // awaited here, and the idle that follows delivers main-thread updates to map.restaurants.
        runBlocking { map.searchNearby(minneapolis) }
        shadowOf(Looper.getMainLooper()).idle()
        // Names are checked as a set, so the order in which the search returns the restaurants
        // does not matter.
        assertEquals(setOf("Main Street", "Lakeside", "Riverside"), map.restaurants.value.map { it.name }.toSet())

        // The filter button (ReceiptCoroutine kind 6): the map's restaurants and applied filters as the action's arguments.
        fun openFilters(): FindLocationViewModel {
            // Builds the same Bundle the map's filter action carries. Because it reads the map's
            // restaurants and selected amenities at call time, each call reflects the map as it is
            // at that moment.
            val arguments = ShowLocationListAction(map.restaurants.value.toTypedArray(), map.selectedAmenities.value.toTypedArray()).arguments
            // The Bundle is copied key by key into a map, which becomes the view model's
            // SavedStateHandle.
            val filters = FindLocationViewModel(
                SingleEventLiveData(),
                SavedStateHandle(arguments.keySet().associateWith { arguments.get(it) }),
                amenities,
            )
            // Amenities load off the main thread. The loop polls for up to 20 seconds and exits
            // quietly on timeout, so a load that never finished shows up later as a failed lookup
            // rather than here.
            val deadline = System.currentTimeMillis() + 20_000
            while (filters.uiState.value.allAmenities.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                // The sleep gives background threads time to finish before the next idle delivers
                // their results.
                Thread.sleep(20)
            }
            return filters
        }

        val filters = openFilters()
        // Before any filter is chosen, all three restaurants the map found are listed.
        assertEquals(3, filters.uiState.value.filteredRestaurants.size)
        // first throws NoSuchElementException if no loaded amenity has this title, for example
        // when the polling loop timed out.
        val mobileOrdering = filters.uiState.value.allAmenities.first { it.title == "Mobile ordering" }
        filters.toggleAmenitySelection(mobileOrdering)
        // Lets the filtering run before the filtered list is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Selecting this amenity drops Riverside, so three restaurants narrow to two.
        assertEquals(setOf("Main Street", "Lakeside"), filters.uiState.value.filteredRestaurants.map { it.name }.toSet())

        // The filter screen's result ("AppliedFilters") is kept by the map and handed back when the filters reopen.
        map.selectedAmenities.value = filters.uiState.value.selectedFilters
        // Reads map.selectedAmenities, which was set just above from the first filter screen's
        // selection.
        val reopened = openFilters()
        assertEquals(listOf("Mobile ordering"), reopened.uiState.value.selectedFilters.map { it.title })
        // The reopened screen already applies the carried-over selection without any toggle, so
        // the list is narrowed from the start.
        assertEquals(setOf("Main Street", "Lakeside"), reopened.uiState.value.filteredRestaurants.map { it.name }.toSet())
    }
}
