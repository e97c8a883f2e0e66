package app.dinein

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Looper
import app.account.AmenitiesRepository
import app.auth4.OrderClient
import app.geofence2.RadarSearchClient
import app.geofence2.RadarSetup
import app.location.LocationCallbacks
import app.location.LocationSettings
import app.location3.NearbyRestaurantChecker
import app.settings3.AppPreferences
import io.radar.sdk.Radar
import java.time.Duration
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
import stubs.device.ShadowLocationServices

/**
 * Dine-in (M26) location step through the app's own RestaurantLookup: Radar's track-once takes the device's position
 * (the device.location setting, through the fused-location stand-in that Radar's Google client is given) to Radar's
 * stand-in; a position inside a restaurant's geofence finds that restaurant (looked up on the ordering API's stand-in
 * by the geofence's external id), a position that is inside no restaurant's geofence gives "no restaurant found",
 * not the location-unavailable answer of a device without a fix.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the lookup needs none.
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [ShadowLocationServices::class],
    instrumentedPackages = ["com.google.android.gms.location"],
)
class DineInGeofenceLookupTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering", "radar"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("server.radar.url", servers.url("radar"))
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

    /** The lookup from the device at [position] (LAT,LNG,ACCURACY_M), with Radar answering on the main looper. */
    private fun lookUpAt(position: String): DineInBaseModel {
        System.setProperty(DeviceLocation.SETTING, position)
        val app: Application = RuntimeEnvironment.getApplication()
        // The user has let the app use the device's location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(DeviceLocation.apply(app))
        RadarSetup.initialize(app)
        val checker = NearbyRestaurantChecker(
            app, LocationSettings(app),
            AppPreferences(app.getSharedPreferences("dine-in-geofence-test", Context.MODE_PRIVATE)),
            LocationCallbacks(), Dispatchers.IO,
        )
        val lookup = RestaurantLookup(checker, AmenitiesRepository(OrderClient.apolloClient()), RadarSearchClient(checker, Radar))

        // Radar answers on the main looper: let it run while the track request is out.
        val found = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { lookup.findRestaurant() }
        val deadline = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (!found.isCompleted && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }

        return found.getCompleted()
    }

    // One test: the Radar SDK keeps the location client of the first Application it was initialized with.
    @Test
    fun theRestaurantWhoseGeofenceHoldsTheDeviceIsFound() {
        // A few metres from Riverside (open all day on the ordering stand-in).
        val found = lookUpAt("44.9441,-93.0931,12")
        assertTrue("$found", found is RestaurantFound)
        assertEquals("1003", (found as RestaurantFound).restaurant.restaurantId)

        // 200 Hennepin Ave: half a kilometre from the nearest restaurant, inside no geofence.
        assertEquals(RestaurantNotFound, lookUpAt("44.9833,-93.2700,12"))
    }
}
