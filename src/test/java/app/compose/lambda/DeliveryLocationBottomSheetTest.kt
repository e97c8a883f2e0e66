/*
 * Builds DispatchLocationViewModel by hand against ordering and content servers started once for
 * the class. It controls the device's location through Robolectric shadows: permission, location
 * services, a GPS fix and the geocoder's answer. awaitSheet collects bottomSheetState on the view
 * model's scope, pumps the main looper, and returns the first matching state seen after an
 * optional action. The tests check the failed, content and empty sheets.
 */
package app.compose.lambda

import app.account.testUserRepository
import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.DispatchRepository
import app.account.LocaleProviderImpl
import app.analytics.TaggedTask
import app.auth3.CatalogRepository
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.common2.CaseDispatcher
import app.datastore.DataStoreHolder
import app.dispatch.TaskDispatcher
import app.featureflags.FeatureFlagRepositoryImpl
import app.livedata.SingleEventLiveData
import app.location.LocationCallbacks
import app.location.LocationSettings
import app.location3.NearbyRestaurantChecker
import app.preferences.SharedPreferenceManager
import app.runtime.FeatureHelper
import app.session.SessionDataSource
import app.session.SessionTokenManager
import app.settings3.AppPreferences
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.squareup.moshi.Moshi
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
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
 * The delivery location screen's bottom sheet (graph slot 25) through the app's DispatchLocationViewModel, built with
 * the collaborators slot 25 gives it (the nearby source as DependencyFactory.locationManualFireQueue builds it: the
 * location checker and the platform geocoder), against the ordering API's stand-in (DispatchStores): without a location
 * fix the lookup fails; a retry once the device is in Minneapolis shows the stores that deliver to the geocoded
 * street; in Austin no store delivers and the sheet is empty.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryLocationBottomSheetTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Two servers: ordering answers the store and session calls, content answers the
            // GraphQL content API.
            servers = StubServers.start(listOf("ordering", "content"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            // The same ordering URL is published under two property names.
            System.setProperty("app.server.ordering", servers.url("ordering"))
            System.setProperty("server.content.url", servers.url("content"))
            // Turns this flag on for every test in the class; it is cleared after the servers
            // close.
            System.setProperty("app.flag.use_dispatch_address_enhancements", "true")
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("app.server.ordering")
            System.clearProperty("server.content.url")
            System.clearProperty("app.flag.use_dispatch_address_enhancements")
            servers.close()
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Shared by viewModel() and placeDevice(): the shadow answer is set on this instance, so the
     * view model must be built with the same one.
     */
    private val geocoder = Geocoder(app)

    private fun viewModel(): DispatchLocationViewModel {
        val preferences = app.getSharedPreferences("delivery-location-test", Context.MODE_PRIVATE)
        val appPreferences = AppPreferences(preferences)
        val localeProvider = LocaleProviderImpl(appPreferences)
        // The checker runs its work on Dispatchers.IO, off the main looper.
        val checker = NearbyRestaurantChecker(app, LocationSettings(app), appPreferences, LocationCallbacks(), Dispatchers.IO)
        val content = Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GraphQlApi::class.java)
        val accounts = testUserRepository(OrderClient.authApiService(OrderClient.httpClient()), OrderClient.apolloClient(), preferences)
        val tokens = SessionTokenManager(DataStoreHolder(app, "delivery_location_tokens"), FeatureFlagRepositoryImpl())
        // Session refresh calls go to the ordering server.
        val refresh = Retrofit.Builder().baseUrl(servers.url("ordering")).build().create(SessionDataSource::class.java)
        return DispatchLocationViewModel(
            SingleEventLiveData(),
            FeatureFlagRepositoryImpl(),
            DispatchRepository(CatalogRepository(OrderClient.apolloClient()), content, localeProvider, SharedPreferenceManager(preferences)),
            // The recent-addresses source: the view model does not read it.
            TaggedTask(null),
            TaggedTask(checker, geocoder),
            TaskDispatcher(tokens, refresh),
            RestaurantDisplayMapper(CaseDispatcher(6), localeProvider, checker, accounts),
            FeatureHelper(),
        )
    }

    /** Puts the device at the given street: permission, location services, a GPS fix and the geocoder's answer. */
    private fun placeDevice(lat: Double, lon: Double, number: String, street: String, city: String, state: String, zip: String) {
        // Grant, enable and fix are all set, so the checker can read a last known location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        // A GPS last-known location at the given coordinates.
        shadowOf(locationManager).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon },
        )
        val address = Address(Locale.US).apply {
            subThoroughfare = number
            thoroughfare = street
            locality = city
            adminArea = state
            postalCode = zip
            countryCode = "US"
            latitude = lat
            longitude = lon
            setAddressLine(0, "$number $street, $city, $state $zip")
        }
        // The geocoder answers this address for any lookup.
        shadowOf(geocoder).setFromLocation(listOf(address))
    }

    /**
     * Collects the sheet state (as the screen does), runs [action] once collection has started, and answers the
     * first state (after the action) that [done] accepts.
     */
    private fun awaitSheet(
        viewModel: DispatchLocationViewModel,
        action: (() -> Unit)? = null,
        done: (DispatchBottomSheetState) -> Boolean = { it !== DispatchBottomSheetLoading },
    ): DispatchBottomSheetState {
        val states = mutableListOf<DispatchBottomSheetState>()
        // Collects on viewModelScope, which runs on the main looper, so nothing is recorded until
        // the looper is idled.
        val job = viewModel.viewModelScope.launch { viewModel.bottomSheetState.collect { states += it } }
        // Lets collection start and record the states present before the action.
        shadowOf(Looper.getMainLooper()).idle()
        // With an action, only states recorded after it count; without one, every state counts,
        // including the first.
        val from = if (action == null) 0 else states.size
        action?.invoke()
        val deadline = System.currentTimeMillis() + 10_000
        try {
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                // Only the latest state is tested, so a state that is quickly replaced can be
                // missed.
                states.drop(from).lastOrNull()?.let { if (done(it)) return it }
                Thread.sleep(20)
            }
        } finally {
            // Collection is cancelled whether a state was returned or the deadline passed.
            job.cancel()
        }
        // Lists every state seen, to show where the sequence stopped.
        throw AssertionError("timed out: $states")
    }

    @Test
    fun aRetryAfterTheDeviceHasAFixShowsTheStoresThatDeliverThere() {
        val viewModel = viewModel()
        // With no fix yet, the first state after loading is the failed one; assertSame holds
        // because these states are single objects.
        assertSame(DispatchBottomSheetFailed, awaitSheet(viewModel))

        placeDevice(44.98, -93.26, "12", "Elm St", "Minneapolis", "MN", "55401")
        // Raising retryDialogCount makes the view model look up again, now with the fix and the
        // geocoded street.
        val content = awaitSheet(viewModel, { viewModel.retryDialogCount.value += 1 }) {
            it is DispatchBottomSheetContent
        } as DispatchBottomSheetContent

        assertEquals("12 Elm St", content.data.dispatchAddress.addressFirstLine)
        assertEquals("55401", content.data.dispatchAddress.zip)
        // containsAll lets the server answer extra stores besides these two.
        assertTrue(content.data.restaurants.map { it.storeNo }.containsAll(listOf("41001", "41003")))
    }

    @Test
    fun whereNoStoreDeliversTheSheetIsEmpty() {
        // The device is placed before the view model is built, so the first lookup already has the
        // Austin fix.
        placeDevice(30.27, -97.74, "1", "Congress Ave", "Austin", "TX", "78701")
        assertSame(DispatchBottomSheetEmpty, awaitSheet(viewModel()))
    }
}
