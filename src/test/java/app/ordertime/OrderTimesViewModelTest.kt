/*
 * Exercises OrderTimesViewModel against a CartRepository whose cart is created on the ordering
 * server StubServers runs for the class. repositoryWithCart builds the repository with a fixed
 * restaurant and an empty menu and creates a pickup cart. The view model then loads the offered
 * times on its own and publishes them in events, which the tests await by pumping the main looper.
 * One test walks through scheduled mode, a date, a time and a save, then checks the cart's
 * timeWanted. The other saves scheduled mode with no time and checks the refusal message and the
 * unchanged ASAP mode.
 */
package app.ordertime

import android.content.Context
import android.os.Looper
import app.account.CartRepository
import app.auth.RadarManualFireHandler
import app.auth4.OrderClient
import app.cart3.DeliveryMode
import app.cart3.TimeMode
import app.livedata.SingleEventLiveData
import app.menu2.Menu
import app.menu2.Menu2
import app.runtime.FeatureHelper
import app.storetime.AvailabilityStatus
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantHour
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The order time sheet's view model (M22) against the ordering API's stand-in: it reads the cart in
 * progress, offers ASAP, later today and the next days from AvailableOrderTimes, and saves a picked
 * day and time on the cart (SetCartTimeWanted); "later" without a time is refused with a message
 * and leaves the cart as it was.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderTimesViewModelTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            servers.close()
        }

        /**
         * Id of the restaurant every cart here is created for.
         */
        const val RESTAURANT = "1001"
    }

    private val menu: Menu2 = Menu(emptyList())

    private fun repositoryWithCart(): CartRepository {
        val preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("order-times-test", Context.MODE_PRIVATE)
        val restaurant = restaurant(RESTAURANT)
        // The lookup lambda ignores both arguments and always returns the same restaurant and
        // empty menu.
        val repository = CartRepository(OrderClient.apolloClient(), preferences, { _, _ -> restaurant to menu })
        runBlocking { repository.createCart(restaurant, menu, DeliveryMode.PICKUP_INSIDE, null) }
        // Idled once so anything createCart posted to the main thread runs before the view model
        // is built.
        shadowOf(Looper.getMainLooper()).idle()
        return repository
    }

    // The sheet never calls the radar handler on these paths; it is made without its collaborators.
    private fun unusedRadarHandler(): RadarManualFireHandler {
        // Reads the Unsafe singleton by reflection; allocateInstance then returns a
        // RadarManualFireHandler with no constructor run and all fields null or zero.
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
        field.isAccessible = true
        val unsafe = field.get(null) as sun.misc.Unsafe
        return unsafe.allocateInstance(RadarManualFireHandler::class.java) as RadarManualFireHandler
    }

    /**
     * A new SingleEventLiveData per view model; results are read back through viewModel.events and
     * viewModel.times.
     */
    private fun viewModel(repository: CartRepository) =
        OrderTimesViewModel(SingleEventLiveData(), repository, unusedRadarHandler(), FeatureHelper())

    // Runs the main looper until [done] holds (the API calls answer on other threads).
    private fun awaitMain(done: () -> Boolean) {
        // Ten-second limit. Each round idles the main looper and sleeps 20 ms, and fails with
        // "timed out" once the limit passes while done is still false.
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aPickedDayAndTimeAreSavedOnTheCart() {
        val repository = repositoryWithCart()
        val viewModel = viewModel(repository)
        // The first events value appears once the view model has loaded the offered times.
        awaitMain { viewModel.events.value != null }

        val offered = viewModel.events.value as AsapAndLaterTodayAndScheduledAvailable
        assertEquals(TimeMode.ASAP, offered.timeMode)
        // More than one day is offered, so last() is a different day from the first.
        assertTrue(offered.days.size > 1)

        val day = offered.days.last()
        // Order matters: scheduled mode first, then the date, whose times arrive in the same event
        // type, then a time from that list.
        viewModel.setScheduled()
        viewModel.setScheduledDate(day.value as RestaurantHour)
        // Read right after setScheduledDate with no looper pumping, so the day's times must be
        // published synchronously.
        val times = (viewModel.events.value as AsapAndLaterTodayAndScheduledAvailable).times
        assertTrue(times.isNotEmpty())
        val time = times.first().value as LocalTime
        viewModel.setScheduledTime(time)

        var saved = false
        // The callback flips saved when the save completes; awaitMain pumps the main looper until
        // it does.
        viewModel.updatePickupTime { saved = true }
        awaitMain { saved }

        val cart = repository.currentCart()!!.cart
        // The expected value joins the picked day's start date with the picked time; for example,
        // a day starting at 10:30 and a picked time of 11:00 give 11:00 on that day's date.
        assertEquals((day.value as RestaurantHour).start.toLocalDate().atTime(time), cart.timeWanted)
    }

    @Test
    fun laterWithoutATimeIsRefusedWithAMessage() {
        val repository = repositoryWithCart()
        val viewModel = viewModel(repository)
        awaitMain { viewModel.events.value != null }

        viewModel.setScheduled()
        var saved = false
        // Scheduled mode with no date or time picked, so the save is refused.
        viewModel.updatePickupTime { saved = true }
        // Waits until times gains an entry, which for the refusal is a single MessageState.
        awaitMain { viewModel.times.value.isNotEmpty() }

        assertTrue(viewModel.times.value.single() is MessageState)
        assertFalse(saved)
        // Still ASAP, the mode the offer started with, so the refused save left the cart as it
        // was.
        assertEquals(TimeMode.ASAP, repository.currentCart()!!.cart.timeMode)
    }

    /**
     * Fixed restaurant data for both tests: open, pickup allowed, online ordering on, no
     * calendars.
     */
    private fun restaurant(id: String) = Restaurant(
        restaurantId = id, locationId = "l1", storeNo = "101", name = "Main St", nickName = null,
        address1 = null, address2 = null, address3 = "1 Main St", address4 = null, city = "Austin",
        stateProvince = "TX", postalCode = "78701", country = "US", latLng = LatLng(30.27, -97.74),
        storeMenuType = 0, phone = null, utcOffset = -6f, conceptType = null, advanceOrderDays = 0,
        availabilityStatus = AvailabilityStatus.entries.first(), storeStatus = StoreStatus.Open,
        dispatchStatus = StoreStatus.Closed, dineInStatus = StoreStatus.Closed, availabilityMessage = null,
        googleStaticMapUrl = null, onlineOrderingFlag = true, canPickup = true, isAvailableFlag = true,
        elveTroFlag = false, driveThruFlag = false, breakfastFlag = false, cakesFlag = false,
        creditCardsFlag = true, giftCardsFlag = false, deliveryFlag = false, dispatchEnabled = false,
        dineInFlag = false, mtdFlag = false, temporarilyClosedFlag = false, supportsSplitPayments = null,
        supportsManualFire = null, supportsScheduledDelivery = null, distance = 1f, distanceType = "mi",
        oloCalendars = null, iDQCalendars = null, amenities = null, webLinks = null,
        supportedTimeModes = null, labels = null, specials = null,
    )
}
