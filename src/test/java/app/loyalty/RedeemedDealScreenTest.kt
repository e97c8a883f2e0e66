package app.loyalty

import android.os.Looper
import app.account.AmenitiesRepository
import app.auth4.OrderClient
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import deal.redeem.DealRedeemedState
import deal.redeem.DealTimerController
import deal.redeem.RedeemDealViewModel
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import redeem.RedeemDealSource
import app.auth3.ApolloRepository
import app.location.LocationCallbacks
import app.location.LocationSettings
import app.location3.NearbyRestaurantChecker
import app.settings3.AppPreferences
import org.robolectric.RuntimeEnvironment
import preferences.SharedPreferenceManager
import sg.SingleLiveEvent

/**
 * M32 redeem in store: the redeemed-code screen's RedeemDealViewModel over the app's deal timer.
 * Before a redemption the screen shows the expired placeholder; once a deal is redeemed it shows
 * that deal with the full fifteen minutes, and when the time is up the code turns expired.
 */
// The manifest's Application is not in the build yet: the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RedeemedDealScreenTest {

    private val deal = Redeemable(
        "ref-7", "deal-7", "Free Blizzard", "https://img.example/blizzard.png", "DQ-7777", "A treat on us", 777,
        Redeemable.RedeemableType.Deal(null, null),
    )

    private fun advance(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    @Test
    fun redeemedDealShowsItsCodeUntilTheTimeIsUp() {
        val timer = DealTimerController()
        // The graph's restaurant repository and redeem source: the code screen reads neither.
        val app = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("redeemed-deal", 0)
        val redeemSource = RedeemDealSource(
            ApolloRepository(OrderClient.apolloClient()), SharedPreferenceManager(preferences),
            NearbyRestaurantChecker(app, LocationSettings(app), AppPreferences(preferences), LocationCallbacks(), Dispatchers.IO),
        )
        val viewModel = RedeemDealViewModel(
            SingleLiveEvent(), AmenitiesRepository(OrderClient.apolloClient()), redeemSource, timer,
        )
        val shownTimes = mutableListOf<String>()
        viewModel.timerFlow.observeForever { shownTimes += it }
        // The screen collects the state while it is shown.
        val screen = CoroutineScope(Dispatchers.Main).launch { viewModel.viewModelState.collect {} }
        advance(Duration.ZERO)
        assertEquals(DealRedeemedState(null, "00:00", false, true), viewModel.viewModelState.value)

        timer.start(deal)
        advance(Duration.ZERO)
        assertEquals(DealRedeemedState(deal, "15:00", false, false), viewModel.viewModelState.value)
        assertEquals("15:00", shownTimes.last())

        advance(Duration.ofMinutes(15).plusSeconds(1))
        assertEquals(DealRedeemedState(deal, "00:00", false, true), viewModel.viewModelState.value)
        assertEquals("00:00", shownTimes.last())
        screen.cancel()
    }
}
