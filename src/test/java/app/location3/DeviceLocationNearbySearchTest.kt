package app.location3

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Looper
import app.account.AmenitiesRepository
import app.auth.LocationSuccessResult
import app.auth.RestaurantLocator
import app.auth4.OrderClient
import app.geofence2.RadarSearchClient
import app.geofence2.RadarSetup
import app.location.LocationCallbacks
import app.location.LocationSettings
import app.settings3.AppPreferences
import app.support.GeocodeHelper
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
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
import stubs.device.DeviceLocation
import java.time.Duration

/**
 * Find a location near me (M27): the device's position comes from the device.location setting (the location
 * stand-in); the app's RestaurantLocator, asked with no location, reads the last known fix through
 * NearbyRestaurantChecker, geocodes it through Radar's stand-in and lists the ordering stand-in's restaurants
 * around it.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the locator needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceLocationNearbySearchTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering", "radar"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("server.radar.url", servers.url("radar"))
            System.setProperty(DeviceLocation.SETTING, "44.9801,-93.2651,12")
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("server.radar.url")
            System.clearProperty(DeviceLocation.SETTING)
            servers.close()
        }
    }

    @Test
    fun aSearchWithoutALocationListsTheRestaurantsAroundTheDevice() {
        val app: Application = RuntimeEnvironment.getApplication()
        // The user has let the app use the device's location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(DeviceLocation.apply(app))
        RadarSetup.initialize(app)
        val checker = NearbyRestaurantChecker(
            app,
            LocationSettings(app),
            AppPreferences(app.getSharedPreferences("device-location-test", Context.MODE_PRIVATE)),
            LocationCallbacks(),
            Dispatchers.IO,
        )
        val locator = RestaurantLocator(
            AmenitiesRepository(OrderClient.apolloClient()),
            checker,
            RadarSearchClient(checker, io.radar.sdk.Radar),
            GeocodeHelper(app),
            Dispatchers.IO,
        )

        // Radar answers on the main looper: let it run while the search is out.
        val search = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { locator() }
        val deadline = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (!search.isCompleted && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        val result = search.getCompleted() as LocationSuccessResult

        assertEquals("100 Main St, Minneapolis, MN 55401 US", result.searchLocation?.addressText)
        assertEquals(setOf("Main Street", "Lakeside", "Riverside"), result.restaurants.map { it.name }.toSet())
    }
}
