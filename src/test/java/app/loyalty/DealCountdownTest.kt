/*
 * Drives DealTimerController from idle, through a redeemed deal's countdown, to expiry by
 * advancing the paused main-looper clock. It checks both the raw countdown state and what
 * CountdownFlow maps it to. The timer only moves when advance runs the looper's due tasks, so each
 * assertion sees the state at an exact elapsed time.
 */
package app.loyalty

import android.os.Looper
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import deal.redeem.DealApplied
import deal.redeem.DealExpired
import deal.redeem.DealIdleState
import deal.redeem.DealRedeemedState
import deal.redeem.DealTimerController
import flows.CountdownFlow
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * M32: a deal redeemed in store shows its code for fifteen minutes, counting down each second,
 * warns in the last minute, then expires; through the app's DealTimerController, its
 * DealCountDownTimer and the CountdownFlow the redeemed-code screens read.
 */
// The manifest's Application is not in the build yet: the timer needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DealCountdownTest {

    private val deal = Redeemable(
        "ref-1", "deal-1", "Free cone", "https://img.example/cone.png", "DQ-1234", "A cone on us", 1234,
        Redeemable.RedeemableType.Deal(null, null),
    )

    /**
     * idleFor moves the clock forward by duration and runs every task due within it, which is how
     * the timer's ticks fire here.
     */
    private fun advance(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    @Test
    fun redeemedCodeCountsDownThenExpires() = runBlocking {
        val controller = DealTimerController()
        assertSame(DealIdleState, controller.countdown.value)
        // Before any start, the idle state read as a redeemed-state view already counts as
        // expired.
        assertTrue(CountdownFlow<DealRedeemedState>(controller.countdown, 5).first().isCodeExpired)

        controller.start(deal)
        // The first display shows the full fifteen minutes before any tick has run.
        assertEquals("15:00", CountdownFlow<String>(controller.countdown, 4).first())

        advance(Duration.ofSeconds(1))
        val ticking = controller.countdown.value as DealApplied
        assertEquals("14:59", ticking.displayTime)
        assertFalse(ticking.isUnderOneMinute)
        val shown = CountdownFlow<DealRedeemedState>(controller.countdown, 5).first()
        assertEquals(deal, shown.deal)
        assertFalse(shown.isCodeExpired)

        // Elapsed time is now 1 s + 14 min 30 s = 14:31, which leaves 29 s. That is inside the
        // last minute, so the warning is on but the code is still live.
        advance(Duration.ofMinutes(14).plusSeconds(30))
        val lastMinute = CountdownFlow<DealRedeemedState>(controller.countdown, 5).first()
        assertTrue(lastMinute.isWarningTime)
        assertFalse(lastMinute.isCodeExpired)

        // One more minute takes elapsed time to 15:31, past the fifteen minutes, so the state
        // becomes DealExpired carrying the same deal and the time reads 00:00.
        advance(Duration.ofMinutes(1))
        assertEquals(DealExpired(deal), controller.countdown.value)
        val expired = CountdownFlow<DealRedeemedState>(controller.countdown, 5).first()
        assertTrue(expired.isCodeExpired)
        assertEquals("00:00", CountdownFlow<String>(controller.countdown, 4).first())
    }

    @Test
    fun resetWithoutARedeemedDealStaysIdle() {
        val controller = DealTimerController()
        // With no deal started, reset keeps the very same idle object.
        controller.reset()
        assertSame(DealIdleState, controller.countdown.value)
    }
}
