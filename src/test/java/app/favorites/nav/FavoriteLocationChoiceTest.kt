package app.favorites.nav

import app.account.testUserRepository
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import app.account.AmenitiesRepository
import app.account.LocaleProviderImpl
import app.account.CartRepository
import app.analytics3.AnalyticsBridge
import app.analytics3.AnalyticsPropertiesEnricher
import app.analytics3.OrderDetailsMapper
import app.content.SessionIdProvider
import app.auth.RestaurantLocator
import app.auth4.OrderClient
import app.camera.work.AnalyticsTracker
import app.common2.CaseDispatcher
import app.compose.ui.NoResultsLocationState
import app.compose.ui.ResultsWithLocationState
import app.content.SignUpErrorMessages
import app.geofence2.RadarSearchClient
import app.livedata.SingleEventLiveData
import app.location.LocationCallbacks
import app.location.LocationSettings
import app.location3.NearbyRestaurantChecker
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import app.support.GeocodeHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.Configuration
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import com.segment.analytics.kotlin.core.platform.plugins.StartupQueue
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.analytics.models.AnalyticsLocationSearchMethod
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import kotlinx.coroutines.Dispatchers
import ok.TaggedHolder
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
 * The sign-up step "choose your favorite DQ" (M15) through the screen's view model against the ordering API's
 * stand-in: the location searched for lists the restaurants around it, and the one the user picks becomes the
 * favorite that the save button hands back to sign-up.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteLocationChoiceTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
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

    /** The Segment events the store-locator tracker's bridge sent (a plugin ahead of Segment's queue). */
    private val tracked = java.util.Collections.synchronizedList(mutableListOf<String>())

    private fun newViewModel(): RestaurantLocationViewModel {
        val app: Application = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("favorite-location-test", Context.MODE_PRIVATE)
        val appPreferences = AppPreferences(preferences)
        val locale = LocaleProviderImpl(appPreferences)
        val checker = NearbyRestaurantChecker(app, LocationSettings(app), appPreferences, LocationCallbacks(), Dispatchers.IO)
        val accounts = testUserRepository(OrderClient.authApiService(OrderClient.httpClient()), OrderClient.apolloClient(), preferences)
        val amenities = AmenitiesRepository(OrderClient.apolloClient())
        val mapper = RestaurantDisplayMapper(CaseDispatcher(6), locale, checker, accounts)
        val radar = RadarSearchClient(checker, io.radar.sdk.Radar)
        // The store-locator tracker as DependencyFactory.createStoreLocatorController builds it: number 27,
        // AppComponent.createPersonalizationSender() (the Firebase bridge over the Segment enricher) and its
        // event source (order locator, enricher, analytics bridge, 9). Segment's settings host is unreachable.
        val segment = Analytics(Configuration("test", app, cdnHost = "127.0.0.1:9/v1", apiHost = "127.0.0.1:9/v1"))
        // Segment's start-up queue holds every event until its settings fetch has failed, which takes long on a
        // loaded machine: without it, events reach the plugin below as they are tracked.
        segment.remove(segment.find(StartupQueue::class)!!)
        segment.add(object : EventPlugin {
            override val type = Plugin.Type.Before
            override lateinit var analytics: Analytics
            override fun track(payload: TrackEvent): BaseEvent {
                tracked += payload.event
                return payload
            }
        })
        val carts = CartRepository(OrderClient.apolloClient(), preferences, { _, _ -> null })
        val enricher = AnalyticsPropertiesEnricher(segment, checker, SessionIdProvider(), carts)
        val bridge = AnalyticsBridge(FirebaseAnalytics.getInstance(app), enricher)
        return RestaurantLocationViewModel(
            SingleEventLiveData(),
            SavedStateHandle(),
            checker,
            AnalyticsTracker(27, bridge, OrderDetailsMapper(null, enricher, bridge, 9)),
            RestaurantLocator(amenities, checker, radar, GeocodeHelper(app), Dispatchers.IO),
            TaggedHolder(mapper, 21),
            FeatureHelper(0),
            radar,
            SignUpErrorMessages(app),
        )
    }

    /** Runs the main looper until [done] holds (the search runs on the view model's scope). */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSearchedRestaurantsListedThePickedOneBecomesTheFavorite() {
        val viewModel = newViewModel()
        val minneapolis = SearchLocation(
            LatLng(44.9778, -93.2650), "US", "MN", "Minneapolis, MN", AnalyticsLocationSearchMethod.SearchTerm, 0,
        )
        // The location the search dialog hands back.
        viewModel.setSearchLocation(minneapolis)
        idleUntil { viewModel.permissionsFlow.value is ResultsWithLocationState }

        val found = viewModel.permissionsFlow.value as ResultsWithLocationState
        val state = viewModel.stateFlow.value
        assertEquals(minneapolis, state.searchLocation)
        assertTrue(state.availableRestaurants.isNotEmpty())
        assertEquals(state.availableRestaurants, found.restaurants)
        assertEquals(false, viewModel.loading.value)

        val picked = state.availableRestaurants.last()
        viewModel.selectLocation(picked)
        assertEquals(picked, viewModel.stateFlow.value.favoriteLocation)
        assertEquals(picked.locationId, viewModel.stateFlow.value.favoriteLocationId)
    }

    @Test
    fun aSearchThatFailsShowsItsErrorAndListsNothing() {
        val viewModel = newViewModel()
        // A place the geocoder could not put on the map: the restaurant search cannot run.
        val nowhere = SearchLocation(null, "US", null, "Nowhere", AnalyticsLocationSearchMethod.SearchTerm, 0)
        viewModel.setSearchLocation(nowhere)
        idleUntil { viewModel.errorsFlow.value.isNotEmpty() }

        assertEquals(1, viewModel.errorsFlow.value.size)
        assertTrue(viewModel.stateFlow.value.availableRestaurants.isEmpty())
        assertTrue(viewModel.permissionsFlow.value is NoResultsLocationState)
        assertEquals(false, viewModel.loading.value)
        // The failure reached the store-locator tracker and went out as its Segment event.
        idleUntil { tracked.isNotEmpty() }
        assertEquals(listOf("Location Search Error Received"), tracked.toList())
        // Once the snackbar has shown it, the error is gone.
        viewModel.onErrorShown(viewModel.errorsFlow.value.first())
        assertTrue(viewModel.errorsFlow.value.isEmpty())
    }
}
