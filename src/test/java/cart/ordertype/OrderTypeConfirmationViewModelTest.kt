/*
 * Tests OrderTypeConfirmationViewModel against the ordering server that StubServers runs, with one
 * server for the whole class. Each test builds a fresh CartRepository whose current cart is a
 * pickup-inside cart at restaurant "1001". It then builds a view model whose saved-state arguments
 * name the target handoff and that same restaurant. The same repository is passed into the view
 * model through CartUpdater, so the test can read the cart the view model changed. After
 * onSwitchOrderTypeClicked, awaitMain drives the main looper until the outcome the test expects
 * appears.
 */
package cart.ordertype

import app.account.testUserRepository
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import app.account.CartRepository
import app.auth.CartUpdater
import app.auth4.OrderClient
import app.camera.capture.ConfigurableAdapter
import app.cart3.DeliveryMode
import app.content.SignUpErrorMessages
import app.livedata.SingleEventLiveData
import app.menu2.Menu
import app.menu2.Menu2
import app.runtime.FeatureHelper
import app.storetime.AvailabilityStatus
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The order type confirmation sheet's view model (M21) against the ordering API's stand-in: "yes,
 * switch" moves the cart to the handoff the sheet was opened with (its "targetHandoffMode" argument)
 * and tells the sheet to close; a handoff the restaurant does not offer stays in the sheet as the
 * server's message, the cart unchanged and the sheet open.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderTypeConfirmationViewModelTest {

    /**
     * One server serves every test in the class: it starts before the first test and closes after
     * the last.
     */
    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering"))
            // The URL is published before any test builds an OrderClient client.
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // The property is cleared before the server closes, so it does not outlive this class
            // in the same JVM.
            System.clearProperty("server.ordering.url")
            servers.close()
        }

        /**
         * The cart's restaurant and the view model's "restaurantId" argument both use this id, so
         * they name the same store.
         */
        const val RESTAURANT = "1001"
    }

    /**
     * The empty menu goes both into createCart and into the repository's restaurant lookup.
     */
    private val menu: Menu2 = Menu(emptyList())

    /**
     * Returns a repository whose current cart is a PICKUP_INSIDE cart at RESTAURANT, the mode both
     * tests start from.
     */
    private fun repositoryWithCart(): CartRepository {
        val application = RuntimeEnvironment.getApplication()
        val preferences = application.getSharedPreferences("order-type-confirmation-test", Context.MODE_PRIVATE)
        val restaurant = restaurant(RESTAURANT)
        // The lookup ignores both of its arguments and returns the same restaurant and menu for
        // any request.
        val repository = CartRepository(OrderClient.apolloClient(), preferences, { _, _ -> restaurant to menu })
        runBlocking { repository.createCart(restaurant, menu, DeliveryMode.PICKUP_INSIDE, null) }
        // Runs whatever the main looper has queued by the time createCart returns, so the cart is
        // settled before the view model is built.
        shadowOf(Looper.getMainLooper()).idle()
        return repository
    }

    /**
     * The arguments match what the sheet is opened with: the target mode by its enum name, e.g.
     * "DRIVE_THRU", and the restaurant id.
     */
    private fun viewModel(repository: CartRepository, target: DeliveryMode): OrderTypeConfirmationViewModel {
        val application = RuntimeEnvironment.getApplication()
        val preferences = application.getSharedPreferences("order-type-confirmation-test", Context.MODE_PRIVATE)
        // One HTTP client is shared by the auth service and the Apollo client built on it.
        val http = OrderClient.httpClient()
        // The account repository uses the same preferences file as the cart repository.
        val accounts = testUserRepository(OrderClient.authApiService(http), OrderClient.apolloClient(http), preferences)
        // The CartUpdater wraps the repository the test reads, so a switch shows up in
        // repository.currentCart().
        return OrderTypeConfirmationViewModel(
            SingleEventLiveData(),
            SavedStateHandle(mapOf("targetHandoffMode" to target.name, "restaurantId" to RESTAURANT)),
            ConfigurableAdapter(accounts),
            CartUpdater(repository, q_2(0)),
            FeatureHelper(),
            SignUpErrorMessages(application),
        )
    }

    // Runs the main looper until [done] holds (the API calls answer on other threads).
    private fun awaitMain(done: () -> Boolean) {
        // The deadline is 10 s from the first call; with 20 ms sleeps that allows at most about
        // 500 rounds.
        val until = System.currentTimeMillis() + 10_000
        // done is checked before each round, so a condition that already holds returns without
        // idling the looper.
        while (!done()) {
            // Once the deadline passes the test fails here instead of returning, so the asserts
            // that follow never run on a state that did not settle.
            assertTrue("timed out", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun switchingMovesTheCartAndClosesTheSheet() {
        val repository = repositoryWithCart()
        // The restaurant fixture has driveThruFlag = true, so this is a switch the restaurant
        // offers.
        val viewModel = viewModel(repository, DeliveryMode.DRIVE_THRU)

        viewModel.onSwitchOrderTypeClicked()
        // Only the success event is waited on; messagesFlow is checked afterwards to show that no
        // error arrived with it.
        awaitMain { viewModel.confirmedEvents.value != null }

        assertEquals(SuccessResult, viewModel.confirmedEvents.value)
        assertEquals(DeliveryMode.DRIVE_THRU, repository.currentCart()!!.cart.deliveryMode)
        assertTrue(viewModel.messagesFlow.value.isEmpty())
    }

    @Test
    fun aHandoffTheRestaurantDoesNotOfferStaysInTheSheet() {
        val repository = repositoryWithCart()
        // The fixture has dineInFlag = false and dineInStatus Closed; what the test reads is the
        // server's refusal.
        val viewModel = viewModel(repository, DeliveryMode.DINE_IN)

        viewModel.onSwitchOrderTypeClicked()
        awaitMain { viewModel.messagesFlow.value.isNotEmpty() }

        // single() fails unless exactly one message is present, and the cast fails for any type
        // other than ErrorStateMessage.
        val message = viewModel.messagesFlow.value.single() as ErrorStateMessage
        // The message text doubles as the failure text, so a mismatch shows what the server sent.
        assertTrue(message.message, message.message.contains("HandoffNotSupported"))
        // The cart keeps its starting PICKUP_INSIDE mode.
        assertEquals(DeliveryMode.PICKUP_INSIDE, repository.currentCart()!!.cart.deliveryMode)
        // With no success event the sheet stays open.
        assertNull(viewModel.confirmedEvents.value)
    }

    /**
     * Builds the same store for any id: pickup and drive-thru are on, dine-in and delivery are
     * off, and availabilityStatus takes whichever constant is declared first.
     */
    private fun restaurant(id: String) = Restaurant(
        restaurantId = id, locationId = "l1", storeNo = "101", name = "Main St", nickName = null,
        address1 = null, address2 = null, address3 = "1 Main St", address4 = null, city = "Austin",
        stateProvince = "TX", postalCode = "78701", country = "US", latLng = LatLng(30.27, -97.74),
        storeMenuType = 0, phone = null, utcOffset = -6f, conceptType = null, advanceOrderDays = 0,
        availabilityStatus = AvailabilityStatus.entries.first(), storeStatus = StoreStatus.Open,
        dispatchStatus = StoreStatus.Closed, dineInStatus = StoreStatus.Closed, availabilityMessage = null,
        googleStaticMapUrl = null, onlineOrderingFlag = true, canPickup = true, isAvailableFlag = true,
        elveTroFlag = false, driveThruFlag = true, breakfastFlag = false, cakesFlag = false,
        creditCardsFlag = true, giftCardsFlag = false, deliveryFlag = false, dispatchEnabled = false,
        dineInFlag = false, mtdFlag = false, temporarilyClosedFlag = false, supportsSplitPayments = null,
        supportsManualFire = null, supportsScheduledDelivery = null, distance = 1f, distanceType = "mi",
        oloCalendars = null, iDQCalendars = null, amenities = null, webLinks = null,
        supportedTimeModes = null, labels = null, specials = null,
    )
}
