/*
 * Tests TipsViewModel's submit path against the local ordering server. Each test creates a pickup
 * cart through CartRepository and builds the view model with a TipSelectionUseCase over that
 * repository and a DispatchRepository. It picks an Other tip amount, submits, and pumps the main
 * looper until an event is queued. A valid amount must give Success and put the amount on the
 * stored cart. A refused amount must give Failure and leave the cart's tip at zero. The content
 * API is a proxy that throws on any call, so a test also fails if the tip path reaches it.
 */
package app.tips

import android.content.Context
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import app.account.CartRepository
import app.account.DispatchRepository
import app.account.LocaleProviderImpl
import app.auth3.CatalogRepository
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.cart3.DeliveryMode
import app.checkout.tip.TipSelectionUseCase
import app.livedata.SingleEventLiveData
import app.menu2.Menu
import app.menu2.Menu2
import app.runtime.FeatureHelper
import app.preferences.SharedPreferenceManager
import app.settings3.AppPreferences
import app.storetime.AvailabilityStatus
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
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

/**
 * The tip sheet's view model (M23) against the ordering API's stand-in: a submitted tip goes on the cart
 * in progress through the dispatch repository (SetCartTipAmount) and the updated cart is stored; a tip the
 * server refuses queues Failure and leaves the stored cart as it was.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TipsViewModelTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Started once for the class, and the URL property is cleared again in stopServers so
            // later classes do not see it.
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
         * The restaurant id for every cart these tests create.
         */
        const val RESTAURANT = "1001"
    }

    private val menu: Menu2 = Menu(emptyList())

    /**
     * Lazy, so it is first read after Robolectric has set up the application.
     */
    private val preferences by lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("tips-test", Context.MODE_PRIVATE)
    }

    /**
     * Creates the cart under runBlocking, then idles the main looper so main-thread work from
     * createCart finishes before a view model reads the cart.
     */
    private fun repositoryWithCart(): CartRepository {
        val restaurant = restaurant(RESTAURANT)
        val repository = CartRepository(OrderClient.apolloClient(), preferences, { _, _ -> restaurant to menu })
        runBlocking { repository.createCart(restaurant, menu, DeliveryMode.PICKUP_INSIDE, null) }
        shadowOf(Looper.getMainLooper()).idle()
        return repository
    }

    // The tip path never asks the content server; any call would fail the test.
    private val noContentServer = Proxy.newProxyInstance(GraphQlApi::class.java.classLoader, arrayOf(GraphQlApi::class.java)) { _, method, _ ->
        throw AssertionError("content server called: ${method.name}")
    } as GraphQlApi

    /**
     * The repository passed in goes both to the use case and to the view model, so the assertions
     * read the same cart the submit updated.
     */
    private fun viewModel(cartRepository: CartRepository): TipsViewModel {
        val dispatchRepository = DispatchRepository(
            CatalogRepository(OrderClient.apolloClient()),
            noContentServer,
            LocaleProviderImpl(AppPreferences(preferences)),
            SharedPreferenceManager(preferences),
        )
        return TipsViewModel(TipSelectionUseCase(dispatchRepository, cartRepository, 1), FeatureHelper(), cartRepository, SingleEventLiveData())
    }

    // Runs the main looper until [done] holds (the API calls answer on other threads).
    private fun awaitMain(done: () -> Boolean) {
        // Polls against a 10 000 ms deadline. done() is checked before the deadline, so a
        // condition that turns true on the last pass still counts. Each pass idles the main looper
        // so callbacks from the replies run, then sleeps 20 ms to let the other threads move on.
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anOtherTipGoesOnTheCart() {
        val repository = repositoryWithCart()
        val viewModel = viewModel(repository)

        // The text "3.50" is expected to land on the cart as 3.5f.
        viewModel.setSelectedTipOption(Other(TextFieldValue("3.50")))
        viewModel.submit()
        // Waits for the first queued event and not for a fixed time.
        awaitMain { viewModel.suggestedTipsState.value.isNotEmpty() }

        // Exactly one event, and that event is Success.
        assertEquals(listOf(TipsViewModel.Event.Success), viewModel.suggestedTipsState.value)
        // The stored cart carries the new amount, so the updated cart was stored.
        assertEquals(3.5f, repository.currentCart()!!.cart.tip.amount)
    }

    @Test
    fun aRefusedTipQueuesFailureAndKeepsTheCart() {
        val repository = repositoryWithCart()
        val viewModel = viewModel(repository)

        // The server refuses "-1".
        viewModel.setSelectedTipOption(Other(TextFieldValue("-1")))
        viewModel.submit()
        awaitMain { viewModel.suggestedTipsState.value.isNotEmpty() }

        assertEquals(listOf(TipsViewModel.Event.Failure), viewModel.suggestedTipsState.value)
        // The tip stays at the 0 it had when the cart was created, so nothing was stored on
        // failure.
        assertEquals(0f, repository.currentCart()!!.cart.tip.amount)
    }

    /**
     * A US restaurant in TX with the given id; all other fields are fixed and the same for every
     * call.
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
