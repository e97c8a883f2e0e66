/*
 * Runs the delivery address search view model against the ordering and content servers, with
 * viewModel() building its whole dependency chain by hand. Each test passes an address model to
 * SearchStoresCoroutine and runs it to completion with runBlocking. It then idles the main looper
 * so posted state updates land, and reads the view model's error, query and results states. The
 * places client is a reflection proxy that throws on any call, so a passing test also shows that
 * store search never calls it.
 */
package app.delivery.search

import app.account.testUserRepository
import android.app.Application
import android.content.Context
import android.location.Geocoder
import android.os.Looper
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
import com.google.android.libraries.places.api.net.PlacesClient
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import places.AutocompleteSessionHolder
import places.PlaceLookup
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * Delivery address search (M25) through the app's own DeliveryAddressSearchViewModel and SearchStoresCoroutine
 * against the ordering API's stand-in (DispatchStores): a chosen address in Minneapolis lists the delivering
 * stores near it and puts the address in the search field; an address no store delivers to shows the generic
 * address error and lists nothing; a listed address can be removed again.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryAddressStoreSearchTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // The ordering URL is published under both property names so either one reaches the
            // same server; all three are cleared in stopServers.
            servers = StubServers.start(listOf("ordering", "content"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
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

    /**
     * Each call builds a new view model with a new dependency chain over the same preferences file
     * name.
     */
    private fun viewModel(): DeliveryAddressSearchViewModel {
        val app: Application = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("delivery-search-test", Context.MODE_PRIVATE)
        val appPreferences = AppPreferences(preferences)
        val localeProvider = LocaleProviderImpl(appPreferences)
        val checker = NearbyRestaurantChecker(app, LocationSettings(app), appPreferences, LocationCallbacks(), Dispatchers.IO)
        // Retrofit needs its base URL when it is built, so main.ServerUrls.content is read here,
        // after startServers has set the content property.
        val content = Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GraphQlApi::class.java)
        val accounts = testUserRepository(OrderClient.authApiService(OrderClient.httpClient()), OrderClient.apolloClient(), preferences)
        // Google's places client does not run here (the served SDK needs Java 21 to start); the store search
        // never calls it.
        val places = java.lang.reflect.Proxy.newProxyInstance(
            PlacesClient::class.java.classLoader, arrayOf(PlacesClient::class.java),
        ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as PlacesClient
        return DeliveryAddressSearchViewModel(
            SingleEventLiveData(),
            PlaceLookup(checker, places, Geocoder(app), AutocompleteSessionHolder()),
            DispatchRepository(CatalogRepository(OrderClient.apolloClient()), content, localeProvider, SharedPreferenceManager(preferences)),
            FeatureHelper(),
            AnalyticsTracker(27, null, null),
            RestaurantDisplayMapper(CaseDispatcher(6), localeProvider, checker, accounts),
        )
    }

    @Test
    fun aChosenAddressListsTheStoresThatDeliverThere() {
        val viewModel = viewModel()
        val address = DispatchAddressModel(
            "12 Elm St", "Minneapolis", "MN", "55401", "12 Elm St, Minneapolis, MN 55401", 44.98, -93.26, "US",
        )
        // runBlocking waits for the search itself; the idle below then runs the updates it posted
        // to the main thread.
        runBlocking { SearchStoresCoroutine(viewModel, address).invoke() }
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(viewModel.errorState.value)
        assertEquals("12 Elm St, Minneapolis, MN 55401", viewModel.queryState.value.text)
        // single() also checks that there is exactly one address result.
        val event = viewModel.addressResultsState.value.single()
        // Compared by identity: the result holds the very object passed in.
        assertSame(address, event.dispatchAddress)
        // containsAll allows further stores, so the check still holds if the server lists more.
        assertTrue(event.stores.map { it.storeNumber }.containsAll(listOf("41001", "41003")))

        // The check follows with no idle, so removal is expected to update the state at once.
        viewModel.removeStore(event)
        assertTrue(viewModel.addressResultsState.value.isEmpty())
    }

    @Test
    fun anAddressNoStoreDeliversToShowsTheAddressError() {
        val viewModel = viewModel()
        val farAway = DispatchAddressModel(
            "1 Congress Ave", "Austin", "TX", "78701", "1 Congress Ave, Austin, TX 78701", 30.27, -97.74, "US",
        )
        runBlocking { SearchStoresCoroutine(viewModel, farAway).invoke() }
        shadowOf(Looper.getMainLooper()).idle()

        // The error is compared by identity against the GenericAddressError instance.
        assertSame(GenericAddressError, viewModel.errorState.value)
        assertTrue(viewModel.addressResultsState.value.isEmpty())
    }
}
