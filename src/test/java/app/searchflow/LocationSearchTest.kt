package app.searchflow

import android.app.Application
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import app.geofence2.RadarAdapter
import app.geofence2.RadarSetup
import app.livedata.SingleEventLiveData
import app.runtime.FeatureHelper
import app.tagged.AddressSearchSource
import com.selnonex.dairyqueen.features.searchlocation.SearchOrigin
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
import java.time.Duration

/**
 * The location search dialog's view model (M27 search) against the Radar stand-in: typing part of an address lists
 * the matching places of the stand-in's address book; picking one for the find-a-location map (search origin
 * DEFAULT) closes the search with that location.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationSearchTest {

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

    private fun pumpUntil(done: () -> Boolean) {
        val deadline = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (!done() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun typedAddressListsPlacesAndAPickClosesTheSearch() {
        val app: Application = RuntimeEnvironment.getApplication()
        RadarSetup.initialize(app)
        val viewModel = SearchViewModel(
            SingleEventLiveData(),
            SavedStateHandle(mapOf("searchOrigin" to SearchOrigin.DEFAULT)),
            FeatureHelper(),
            AddressSearchSource(RadarAdapter()),
        )
        // The dialog's screen collects the state while it is shown.
        val screen = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.state.collect {} }

        viewModel.onSearchQueryChange(TextFieldValue("Main"))
        pumpUntil { (viewModel.state.value as FindSearchLocationState).results.isNotEmpty() }
        val state = viewModel.state.value as FindSearchLocationState
        assertEquals(SearchOrigin.DEFAULT, state.searchOrigin)
        assertEquals("Main", state.query.value.text)
        assertTrue(state.results.isNotEmpty())

        val closed = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.closeEvents.first() }
        viewModel.addSearchLocation(state.results.first())
        pumpUntil { closed.isCompleted }
        assertEquals(state.results.first(), closed.getCompleted().searchLocation)
        screen.cancel()
    }
}
