package app.geofence2

import app.radar.TripStartCallback
import io.radar.sdk.Radar
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Radar's answer to a trip start as the manual-fire handler receives it, and the radar log line
 * stamping (M24).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RadarTripStartTest {

    private fun answer(status: Radar.RadarStatus): StartTripResult? {
        var received: Result<StartTripResult>? = null
        val continuation = object : Continuation<StartTripResult> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<StartTripResult>) {
                received = result
            }
        }
        TripStartCallback(continuation).onComplete(status, null, null)
        return received?.getOrThrow()
    }

    @Test
    fun successStartsTheTrip() {
        assertSame(TripStarted, answer(Radar.RadarStatus.SUCCESS))
    }

    @Test
    fun anyOtherStatusIsAFailureNamingIt() {
        assertEquals(CartEmptyState("ERROR_PERMISSIONS"), answer(Radar.RadarStatus.ERROR_PERMISSIONS))
    }

    @Test
    fun theStartEventIsTheTripStartedEvent() {
        assertSame(SessionRegistry, OrderStatusLogger.Start)
    }
}
