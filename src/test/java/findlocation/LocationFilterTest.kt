/*
 * Tests the location filter view model against local stub servers. Three restaurants are fetched
 * through AmenitiesRepository, put into a SavedStateHandle with no applied filters, and handed to
 * FindLocationViewModel. The test polls until the amenity list loads, then toggles two amenities
 * and clears them. It idles the main looper after each call so the new state is published before
 * it is read. Server URLs reach the clients through system properties that the companion sets once
 * for the class and clears afterwards.
 */
package findlocation

import android.app.Application
import android.os.Looper
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.account.AmenitiesRepository
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.livedata.SingleEventLiveData
import app.session5.SessionStoreProvider
import app.session5.SessionStoreProviders
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * The find-a-location filters (M27) through the graph's filter view model: the content server's amenity
 * definitions are offered in their display order, and selecting amenities narrows the map's restaurants (from the
 * ordering API's stand-in) to those that have every selected one; clearing the filters lists them all again.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationFilterTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering", "content"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            // The ordering URL is published under two property names, and stopServers clears both.
            System.setProperty("app.server.ordering", servers.url("ordering"))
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
    fun selectedAmenitiesNarrowTheRestaurants() {
        // The content client's JSON converter is built from the serializer that
        // SessionStoreProviders supplies.
        val content = Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(SessionStoreProviders.provideSerializer(SessionStoreProvider())))
            .build()
            .create(GraphQlApi::class.java)
        val amenities = AmenitiesRepository(OrderClient.apolloClient(), content)
        // Restaurants are fetched one at a time in this order, blocking the test thread, and the
        // view model receives them in the same order as the array under keyDetailRestaurant.
        val restaurants = runBlocking { listOf("1001", "1002", "1003").map { amenities.fetchRestaurant(it) } }

        val viewModel = FindLocationViewModel(
            SingleEventLiveData(),
            SavedStateHandle(mapOf(
                "keyDetailRestaurant" to restaurants.toTypedArray<Parcelable>(),
                "appliedFilters" to emptyArray<Parcelable>(),
            )),
            amenities,
        )
        // Waits up to 20 s of wall time for the amenities to load, idling the main looper on each
        // pass so work posted there runs. If the deadline passes, the next assert fails on an
        // empty list.
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.uiState.value.allAmenities.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val offered = viewModel.uiState.value.allAmenities
        assertEquals(listOf("Drive-thru", "Mobile ordering", "Dine-in", "Free Wi-Fi", "Restrooms"), offered.map { it.title })
        // Before any selection no filter applies, so all three restaurants remain.
        assertEquals(3, viewModel.uiState.value.filteredRestaurants.size)

        viewModel.toggleAmenitySelection(offered.first { it.title == "Mobile ordering" })
        shadowOf(Looper.getMainLooper()).idle()
        // With one amenity selected, only the restaurants that have it remain.
        assertEquals(listOf("Main Street", "Lakeside"), viewModel.uiState.value.filteredRestaurants.map { it.name })

        viewModel.toggleAmenitySelection(offered.first { it.title == "Free Wi-Fi" })
        shadowOf(Looper.getMainLooper()).idle()
        // Selections combine, so a restaurant must have both amenities, which leaves one. This
        // assert reads state while the others read uiState.
        assertEquals(listOf("Main Street"), viewModel.state.value.filteredRestaurants.map { it.name })
        // selectedFilters keeps the order of the toggle calls.
        assertEquals(listOf("Mobile ordering", "Free Wi-Fi"), viewModel.state.value.selectedFilters.map { it.title })

        // Clearing removes both selections at once and restores all three restaurants.
        viewModel.clearAllFilters()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, viewModel.uiState.value.filteredRestaurants.size)
    }
}
