/*
 * Drives typed-address suggestions and place details through the delivery search view model. A
 * Robolectric shadow replaces the places SDK entry points, and the lookups go to the radar server
 * started here. A scope on the main dispatcher collects every emitted state. Setting queryState
 * starts the search, and idleUntil pumps the main looper until suggestions appear. Picking a
 * suggestion runs PlaceDetailsCoroutine on an unconfined coroutine, and the test waits both for
 * that job and for the address results. The collecting scope is cancelled at the end so it does
 * not outlive the test.
 */
package app.delivery.search

import app.account.testUserRepository
import android.app.Application
import android.content.Context
import android.location.Geocoder
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import app.account.AccountRepository
import app.account.DispatchRepository
import app.account.LocaleProviderImpl
import app.auth3.CatalogRepository
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.camera.work.AnalyticsTracker
import app.common2.CaseDispatcher
import app.livedata.SingleEventLiveData
import app.location.LocationCallbacks
import app.location.LocationSettings
import app.location3.NearbyRestaurantChecker
import app.preferences.SharedPreferenceManager
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import com.google.android.libraries.places.api.Places
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.squareup.moshi.Moshi
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import places.AutocompleteResponse
import places.AutocompleteSessionHolder
import places.PlaceLookup
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers
import stubs.device.ShadowPlaces

/**
 * Delivery address search (M25) through the app's own DeliveryAddressSearchViewModel with the places lookups as the
 * graph builds them (binding 209: PlaceLookup over Places' client, here the places stand-in over Radar's): typing an
 * address suggests the matching addresses, and choosing one fetches its details and lists the stores of the ordering
 * API's stand-in that deliver there.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [ShadowPlaces::class],
    instrumentedPackages = ["com.google.android.libraries.places.api"],
)
class DeliveryAddressSuggestionsTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Starts three servers: the places lookups reach the radar one through the
            // places.geocode.url property set below.
            servers = StubServers.start(listOf("ordering", "content", "radar"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("server.content.url", servers.url("content"))
            System.setProperty("places.geocode.url", servers.url("radar"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("server.content.url")
            System.clearProperty("places.geocode.url")
            servers.close()
        }
    }

    private fun viewModel(): DeliveryAddressSearchViewModel {
        val app: Application = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("delivery-suggestions-test", Context.MODE_PRIVATE)
        val appPreferences = AppPreferences(preferences)
        val localeProvider = LocaleProviderImpl(appPreferences)
        val checker = NearbyRestaurantChecker(app, LocationSettings(app), appPreferences, LocationCallbacks(), Dispatchers.IO)
        val content = Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GraphQlApi::class.java)
        val accounts = testUserRepository(OrderClient.authApiService(OrderClient.httpClient()), OrderClient.apolloClient(), preferences)
        // Must run before Places.createClient below, which needs the SDK to be initialized.
        Places.initializeWithNewPlacesApiEnabled(app, "placeholder")
        return DeliveryAddressSearchViewModel(
            SingleEventLiveData(),
            PlaceLookup(checker, Places.createClient(app), Geocoder(app), AutocompleteSessionHolder()),
            DispatchRepository(CatalogRepository(OrderClient.apolloClient()), content, localeProvider, SharedPreferenceManager(preferences)),
            FeatureHelper(),
            AnalyticsTracker(27, null, null),
            RestaurantDisplayMapper(CaseDispatcher(6), localeProvider, checker, accounts),
        )
    }

    /**
     * Polls until done() holds or 20 seconds of wall time pass. Each round advances the main
     * looper 100 ms and sleeps 20 ms so network threads can progress. On timeout it returns
     * quietly, and the assertions after it report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (!done() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun aTypedAddressIsSuggestedAndItsDeliveringStoresListed() {
        val viewModel = viewModel()
        val states = mutableListOf<DeliveryAddressSearchState>()
        // Under Robolectric, Dispatchers.Main runs on the main looper, so the collector only
        // advances when that looper is idled.
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { viewModel.stateFlow.collect { states += it } }

        // Writing the query state is what sets off the suggestion search, as typing in the field
        // would.
        viewModel.queryState.value = TextFieldValue("Hennepin")
        // Waits on the collected states, so it finishes once any emitted state carries
        // suggestions.
        idleUntil { states.lastOrNull()?.addressResults?.isNotEmpty() == true }

        // The cast fails the test if the results hold any other type.
        val suggestions = states.last().addressResults.map { it as AutocompleteResponse }
        assertEquals(
            listOf("200 Hennepin Ave, Minneapolis, MN 55401 US", "3100 Hennepin Ave, Minneapolis, MN 55408 US"),
            suggestions.map { it.addressString },
        )

        // The guest picks the first suggestion.
        val details = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            // Unconfined with UNDISPATCHED starts this call on the test thread immediately,
            // without waiting for a dispatcher; idleUntil below then drives whatever it posts.
            PlaceDetailsCoroutine(suggestions.first(), viewModel).invoke()
        }
        // Both conditions must hold: the job has finished and its results have been set.
        idleUntil { details.isCompleted && viewModel.addressResultsState.value.isNotEmpty() }

        assertNull(viewModel.errorState.value)
        // single() also checks that there is exactly one address result.
        val chosen = viewModel.addressResultsState.value.single()
        assertEquals("200 Hennepin Ave, Minneapolis, MN 55401 US", chosen.dispatchAddress.fullAddressFormatted)
        assertEquals("55401", chosen.dispatchAddress.zip)
        assertTrue(chosen.stores.map { it.storeNumber }.contains("41001"))
        // Stops the collector; the idle after it lets the cancellation finish on the main looper.
        screen.cancel()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
