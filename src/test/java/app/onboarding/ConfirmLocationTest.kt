/*
 * Checks the confirm-location flow against a real CartRepository, with one stub ordering server
 * shared by the class. `mapper()` assembles the RestaurantDisplayMapper that turns the cart's
 * restaurant into a card. The single test reads `RaldaNoUseCase.shouldConfirmLocation` and a fresh
 * view model's `displayModelState` before and after `createCart`. It then calls `onDismiss` and
 * reads the use case again. Call order matters: a view model built before the cart exists has a
 * null state.
 */
package app.onboarding

import app.account.testUserRepository
import android.app.Application
import android.content.Context
import android.os.Looper
import app.account.AccountRepository
import app.account.CartRepository
import app.account.LocaleProviderImpl
import app.auth.RaldaNoUseCase
import app.auth4.OrderClient
import app.cart3.DeliveryMode
import app.common2.CaseDispatcher
import app.livedata.SingleEventLiveData
import app.location.LocationCallbacks
import app.location.LocationSettings
import app.location3.NearbyRestaurantChecker
import app.menu2.Menu
import app.menu2.Menu2
import app.raldano.RaldaNoViewModel
import app.settings3.AppPreferences
import app.storetime.AvailabilityStatus
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The confirm-location sheet (M18) through the app's own RaldaNoViewModel and RaldaNoUseCase: with
 * a cart made at a restaurant on the ordering API's stand-in, the sheet shows that restaurant's card
 * (store number, street, "City, ST") and is owed until the guest dismisses it; without a cart the
 * sheet has nothing to show.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmLocationTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // The same URL is published under two property names, and both are cleared in
            // `stopServers`.
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("app.server.ordering", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("app.server.ordering")
            servers.close()
        }
    }

    /**
     * This is a getter, so each access returns the current test's Robolectric application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The card assertions trace back here: `storeNo` "101", `address3` "1 Main St", and
     * `city`/`stateProvince` "Austin"/"TX".
     */
    private val restaurant = restaurant("1001")
    /**
     * An empty menu is enough to create a cart; nothing in this test reads categories.
     */
    private val menu: Menu2 = Menu(emptyList())

    /**
     * A fresh mapper is built on each call. Its AppPreferences and the account repository use
     * separate preference files.
     */
    private fun mapper(): RestaurantDisplayMapper {
        val preferences = AppPreferences(context.getSharedPreferences("confirm-location-test", Context.MODE_PRIVATE))
        val http = OrderClient.httpClient()
        val accounts = testUserRepository(
            OrderClient.authApiService(http),
            OrderClient.apolloClient(http),
            context.getSharedPreferences("confirm-location-accounts", Context.MODE_PRIVATE),
        )
        val checker = NearbyRestaurantChecker(
            context, LocationSettings(context), preferences, LocationCallbacks(), Dispatchers.IO,
        )
        return RestaurantDisplayMapper(CaseDispatcher(6), LocaleProviderImpl(preferences), checker, accounts)
    }

    @Test
    fun theCartsRestaurantIsShownUntilDismissed() {
        // The loader ignores both arguments and always returns the fixed restaurant and menu.
        val carts = CartRepository(
            OrderClient.apolloClient(),
            context.getSharedPreferences("confirm-location-cart", Context.MODE_PRIVATE),
            { _, _ -> restaurant to menu },
        )
        val useCase = RaldaNoUseCase(carts)

        // No cart yet: nothing to confirm, nothing to show.
        assertNull(RaldaNoViewModel(SingleEventLiveData(), carts, mapper(), useCase).displayModelState.value)
        // With no cart, there is nothing to confirm.
        assertFalse(useCase.shouldConfirmLocation())

        runBlocking { carts.createCart(restaurant, menu, DeliveryMode.PICKUP_INSIDE, null) }
        // Runs whatever `createCart` left queued on the main looper before the use case is asked
        // again.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(useCase.shouldConfirmLocation())

        // A new view model is needed because the first one was built with no cart and its state
        // was read as null; this one's state is read right after construction.
        val viewModel = RaldaNoViewModel(SingleEventLiveData(), carts, mapper(), useCase)
        // The `!!` throws if the state is still null, failing the test there.
        val card = viewModel.displayModelState.value!!.restaurantDisplayModel
        assertEquals("101", card.storeNumber)
        assertEquals("1 Main St", card.address)
        // City and state are joined with a comma and a space.
        assertEquals("Austin, TX", card.cityStateProvince)

        viewModel.onDismiss()
        // After `onDismiss` the confirmation is no longer owed, even though the cart still exists.
        assertFalse(useCase.shouldConfirmLocation())
    }

    /**
     * Same fixed restaurant as the menu browse test; only `restaurantId` varies.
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
