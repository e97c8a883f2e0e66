/*
 * Reorders a past order through OrderAgainViewModel against the ordering stub server. pastOrder
 * creates real server state: it signs up a new guest, stores the tokens in the test's preferences,
 * places an order for P1001 at restaurant 1003, and rebuilds that order from the recent-orders
 * query. Each test uses its own preferences file and its own email, so the accounts and stored
 * tokens never mix. The view model reports through its events LiveData; awaitEvent idles the main
 * looper until the first event arrives.
 */
package app.cart2

import app.account.testUserRepository
import android.content.Context
import android.os.Looper
import app.account.AccountRepository
import app.account.CartRepository
import app.account.LocaleProviderImpl
import app.analytics3.AnalyticsBridge
import app.auth4.OrderClient
import app.camera.work.AnalyticsTracker
import app.cart.input.HandoffMethod2
import app.cart.input.ProductToBasketRequestInput
import app.cart.input.UserInfoInput
import app.cart3.DeliveryMode
import app.graphql.AddCartItemsMutation
import app.graphql.CreateCartMutation
import app.graphql.GetRecentOrdersQuery
import app.orders.OrderRendererUtils
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import java.time.LocalDateTime
import app.graphql.SignUpWithEmailMutation
import app.graphql.SubmitOrderWithCreditCardMutation
import app.livedata.SingleEventLiveData
import app.menu2.Menu
import app.settings3.AppPreferences
import com.apollographql.apollo.api.Optional
import com.braze.Braze
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import app.storetime.AvailabilityStatus
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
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
 * Order again (M29) through the graph's OrderAgainViewModel and its OrderAgainAction, with the
 * cart repository on the ordering API's stand-in: a signed-in guest's past order (placed, then
 * read back from GetRecentOrders) becomes the in-progress cart at its store with its items
 * (CreateCartFromPreviousOrder) and the screen hears "reorder successful"; with a cart of items
 * already in progress it is asked first, and the cart stays as it is.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderAgainViewModelTest {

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
    }

    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the client is built only after startServers has set server.ordering.url.
     */
    private val client by lazy { OrderClient.apolloClient() }

    /** Signs a new guest up, stores the tokens as sign-in does, places an order at 1003 and reads it back. */
    private fun pastOrder(email: String, preferences: android.content.SharedPreferences): Order = runBlocking {
        // Optional.Absent fields are left out of the sign-up input. Each !! in the chain that
        // follows fails the test at once if the reply lacks that part.
        val auth = wc.b_2(client, SignUpWithEmailMutation(UserInfoInput(
            country = Optional.Present("US"),
            firstName = Optional.Present("Sam"),
            lastName = Optional.Present("Ray"),
            marketingPnSubscription = Optional.Present(false),
            termsConditions = Optional.Present(true),
            birthday = Optional.Absent,
            subscribeToMarketingEmails = Optional.Present(false),
            favoriteLocations = Optional.Absent,
            phoneNumber = Optional.Absent,
            emailAddress = Optional.Present(email),
            password = Optional.Present("Password1!"),
            passwordConfirmation = Optional.Present("Password1!"),
            subscribeToPromotionalSms = Optional.Present(false),
            subscribeToTransactionalSms = Optional.Present(false),
            referralCode = Optional.Absent,
        ))).a().c!!.signUpWithEmail!!.authenticationInformationFragment
        // Stored as sign-in stores them.
        testUserRepository(OrderClient.authApiService(), client, preferences)
            .saveAuthTokens(auth.loyaltyAuthenticationToken, auth.checkoutAccessToken, null, "", "")
        // The checkout access token authorizes the cart, the submission and the recent-orders
        // query; the loyalty token is needed only by the query.
        val token = auth.checkoutAccessToken!!
        // The cart id from this step links the item mutation and the order submission to the same
        // server-side cart.
        val cartId = wc.b_2(client, CreateCartMutation(Optional.Present(token), HandoffMethod2.DRIVETHRU, "1003")).a()
            .c!!.createCart!!.cartFragment.id
        // Quantity 2 is what aPastOrderBecomesTheCartAtItsStore later expects as "P1001" to 2 in
        // the reordered cart.
        val product = ProductToBasketRequestInput(
            productId = Optional.Present("P1001"),
            quantity = 2,
            isUpsell = Optional.Present(false),
            choices = Optional.Present(emptyList<Any>()),
        )
        // The reply is not read: only the change it makes on the server matters.
        wc.b_2(client, AddCartItemsMutation(cartId, listOf(product))).a()
        // Nine positional optionals; their order must match the mutation's constructor.
        wc.b_2(client, SubmitOrderWithCreditCardMutation(
            Optional.Present(cartId), Optional.Present("tok_Visa_4242_1"), Optional.Present(token),
            Optional.Present("Sam"), Optional.Present("Ray"), Optional.Present(email),
            Optional.Present("5550100200"), Optional.Present("55401"), Optional.Present(false),
        )).a()
        // single() requires the guest's history to hold exactly one order, which the fresh email
        // per test ensures.
        val recent = wc.b_2(client, GetRecentOrdersQuery(Optional.Present(token), Optional.Present(auth.loyaltyAuthenticationToken!!))).a()
        OrderRendererUtils.buildOrder(recent.c!!.customer!!.orderHistory!!.single()!!.orderFragment, DqAppCountry.US, LocalDateTime.now())
    }

    /**
     * The same repository goes to the view model and to q_2, so the cart the test inspects is the
     * one the reorder path changes.
     */
    private fun viewModel(repository: CartRepository): OrderAgainViewModel {
        val locale = LocaleProviderImpl(AppPreferences(context.getSharedPreferences("order-again-locale", Context.MODE_PRIVATE)))
        val bridge = AnalyticsBridge(Braze.getInstance(context), locale)
        return OrderAgainViewModel(SingleEventLiveData(), repository, q_2(repository, null), bridge, AnalyticsTracker(10, null, bridge))
    }

    /** Runs the main looper until the view model's coroutines have sent an event (or 10 s pass). */
    private fun awaitEvent(viewModel: OrderAgainViewModel): Any? {
        val end = System.currentTimeMillis() + 10_000
        // Stops at the first non-null event; idle() runs the work posted to the main thread, and
        // the sleep gives background coroutines time to finish.
        while (viewModel.events.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Null after the ten-second timeout, which then fails the caller's assertion.
        return viewModel.events.value
    }

    /**
     * Built over the same preferences file that pastOrder stored the tokens in. The restaurant
     * lambda answers any id locally with restaurant(id) and an empty menu, so resolving the store
     * makes no server call.
     */
    private fun repository(preferences: android.content.SharedPreferences) =
        CartRepository(client, preferences, { id, _ -> restaurant(id) to Menu(emptyList()) })

    /**
     * An open pickup store with a drive-thru and no delivery. The id is copied in as given, so
     * cart.restaurant.restaurantId echoes whatever id the repository asked for.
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

    @Test
    fun aPastOrderBecomesTheCartAtItsStore() {
        val preferences = context.getSharedPreferences("order-again-1", Context.MODE_PRIVATE)
        val order = pastOrder("again1@example.com", preferences)
        val repository = repository(preferences)
        val viewModel = viewModel(repository)

        // With no cart in progress, the reorder is expected to send EmptyCartState and leave a
        // cart at 1003, the past order's store, with the order's P1001 × 2.
        viewModel.reorder(order, false)

        assertSame(EmptyCartState.INSTANCE, awaitEvent(viewModel))
        val cart = repository.currentCart()
        assertNotNull(cart)
        assertEquals("1003", cart!!.cart.restaurantId)
        assertEquals("1003", cart.restaurant.restaurantId)
        assertEquals(listOf("P1001" to 2), cart.cart.items.map { it.productId to it.quantity })
    }

    @Test
    fun aCartInProgressIsNotReplacedWithoutAsking() {
        val preferences = context.getSharedPreferences("order-again-2", Context.MODE_PRIVATE)
        val order = pastOrder("again2@example.com", preferences)
        val repository = repository(preferences)
        val current = runBlocking {
            val restaurant = restaurant("1001")
            repository.createCart(restaurant, Menu(emptyList()), DeliveryMode.PICKUP_INSIDE, null)
            // addItems returns the updated cart; its id is the baseline that must survive the
            // reorder.
            repository.addItems(listOf(CartRepository.product("P1001", 1)))
        }
        val viewModel = viewModel(repository)

        viewModel.reorder(order, false)

        val event = awaitEvent(viewModel)
        // The event carries the very same Order instance, and the cart id is unchanged, so nothing
        // replaced the 1001 cart while the user was being asked.
        assertTrue(event is CartAlreadyInProgress)
        assertSame(order, (event as CartAlreadyInProgress).order)
        assertEquals(current.cart.id, repository.currentCart()!!.cart.id)
    }
}
