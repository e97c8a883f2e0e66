package app.geofence2

import android.app.Application
import android.location.Location
import android.os.Looper
import android.content.Context
import app.location.LocationCallbacks
import app.location.LocationSettings
import app.location3.NearbyRestaurantChecker
import app.settings3.AppPreferences
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers
import java.time.Duration

/**
 * The app's Radar client against the Radar stand-in: Radar started as the app starts it (RadarSetup,
 * pointed at the server.radar.url setting), a reverse geocode of a point in Minneapolis gives the
 * nearest address of the stand-in's address book as the app's search location.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the client needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadarSearchClientTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("radar"))
            System.setProperty("server.radar.url", servers.url("radar"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.radar.url")
            servers.close()
        }
    }

    @Test
    fun reverseGeocodeGivesTheNearestAddressAsASearchLocation() {
        val app: Application = RuntimeEnvironment.getApplication()
        RadarSetup.initialize(app)
        val checker = NearbyRestaurantChecker(
            app,
            LocationSettings(app),
            AppPreferences(app.getSharedPreferences("radar-search-test", Context.MODE_PRIVATE)),
            LocationCallbacks(),
            Dispatchers.IO
        )
        val client = RadarSearchClient(checker, io.radar.sdk.Radar)
        val at = Location("test").apply {
            latitude = 44.9801
            longitude = -93.2651
        }

        // Radar answers on the main looper: let it run while the request is out.
        val result = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { client.reverseGeocode(at) }
        val deadline = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (!result.isCompleted && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        val location: SearchLocation? = result.getCompleted()

        assertEquals("100 Main St, Minneapolis, MN 55401 US", location?.addressText)
        assertEquals("US", location?.countryCode)
        assertEquals("MN", location?.regionCode)
        assertEquals(44.98, location!!.latLng!!.latitude, 1e-6)
    }
}
