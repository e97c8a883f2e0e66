/*
 * Runs the map search through the view model first, then composes FindLocationMapContent over that
 * view model inside a Robolectric ComponentActivity. Because the search has finished before
 * composition, the screen renders from results that are already in place. The config pins SDK 35
 * and a 411 by 2400 dp window so the lazy list has room to compose every card. textsOnScreen finds
 * every Compose root under the window's decor view and reads each unmerged node's Text, so the
 * assertions see each card's strings as separate entries.
 */
package app.findalocation

import app.account.testUserRepository
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import app.account.AmenitiesRepository
import app.account.CartRepository
import app.account.LocaleProviderImpl
import app.auth.DistanceChecker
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
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapContent
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers
import theme.ThemeProvider
import theme.ThemeState
import java.time.Duration

/**
 * The find-a-location map screen (M27, FindLocationMapContent over the app's FindLocationMapViewModel): after a
 * search around Minneapolis the screen lists the ordering stand-in's restaurants as cards under the searched
 * address.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the screen needs none.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class, qualifiers = "w411dp-h2400dp")
class FindLocationMapScreenTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Only the ordering stub is needed, because this screen shows search results and no
            // amenity definitions.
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

    /** Every text the composition shows (unmerged semantics nodes of each Compose root in the window). */
    private fun textsOnScreen(activity: ComponentActivity): List<String> {
        // Walks depth-first from the decor view and collects every Compose root, not only the
        // first one found.
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        // With merging disabled, each node reports only its own text, so a card's strings are not
        // joined into one entry. Nodes without Text contribute nothing because of orEmpty.
        return roots.flatMap { root ->
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            }
        }
    }

    @Test
    fun theScreenListsTheSearchedRestaurants() {
        val app: Application = RuntimeEnvironment.getApplication()
        val preferences = AppPreferences(app.getSharedPreferences("map-screen-test", Context.MODE_PRIVATE))
        val checker = NearbyRestaurantChecker(app, LocationSettings(app), preferences, LocationCallbacks(), Dispatchers.IO)
        val radar = RadarSearchClient(checker, io.radar.sdk.Radar)
        val accounts = testUserRepository(
            OrderClient.authApiService(OrderClient.httpClient()), OrderClient.apolloClient(),
            app.getSharedPreferences("map-screen-accounts", Context.MODE_PRIVATE),
        )
        val carts = CartRepository(
            OrderClient.apolloClient(),
            app.getSharedPreferences("map-screen-cart", Context.MODE_PRIVATE),
            { _, _ -> error("no restaurant") },
        )
        val map = FindLocationMapViewModel(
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
        // Runs work the view model posted to the main looper during construction.
        shadowOf(Looper.getMainLooper()).idle()
        val minneapolis = SearchLocation(
            LatLng(44.9778, -93.2650), "US", "MN", "Minneapolis, MN", AnalyticsLocationSearchMethod.SearchTerm, 0,
        )
        map.updateSearchLocation(minneapolis)
        // The search completes before anything is composed, so the first composition already sees
        // the results.
        runBlocking { map.searchNearby(minneapolis) }

        // setup() takes the activity through create, start and resume, so setContent attaches to a
        // live window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ThemeProvider(ThemeState().theme) {
                // The screen gets the view model, a false flag and eight lambdas. The lambdas do
                // nothing, so any callback the screen fires has no effect here.
                FindLocationMapContent(map, false, {}, {}, {}, {}, {}, {}, {}, {})
            }
        }
        // Ten 20 ms steps advance the main looper's clock by 200 ms in all, running frames and
        // delayed work posted during composition.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

        val texts = textsOnScreen(activity)
        // One card per restaurant (the list is lazy: the tall window lets every card compose), each with its city and
        // its type and open status, under the search bar's searched address.
        val shown = (map.uiState.value as ResultsWithLocationState).restaurants
        // Three results must give exactly three texts containing " | ", one per card. The cast
        // above throws if uiState holds no results, and on failure the message prints every text
        // found.
        assertTrue(texts.toString(), shown.size == 3 && texts.count { it.contains(" | ") } == 3)
        // Saint Paul, MN must appear, and Minneapolis, MN must appear exactly three times. If one
        // of the three cards is in Saint Paul, those three are the search bar's address plus two
        // card cities. An extra or a missing entry fails the count.
        assertTrue(texts.toString(), "Saint Paul, MN" in texts && texts.count { it == "Minneapolis, MN" } == 3)
    }
}
