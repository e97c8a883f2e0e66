/*
 * Runs one end-to-end ordering flow in a single test against an ordering server started once for
 * the class. Each step feeds the next: sign-up yields two tokens, the checkout token opens a cart,
 * and that cart gets one product and is submitted by card. The recent-orders query, given both
 * tokens, must then list exactly that order, and reordering it must rebuild the cart. The cart id
 * and order id carry forward from step to step, so the calls must run in this order.
 */
package app.graphql

import app.auth4.OrderClient
import app.cart.input.HandoffMethod2
import app.cart.input.ProductToBasketRequestInput
import app.cart.input.UserInfoInput
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * Recent orders' GetRecentOrders (M29) against the ordering API's stand-in over real HTTP, through
 * the app's operation class and its adapters (CustomerFieldAdapter, OrderHistoryAdapter,
 * UserDeliveryAddressAdapter, CartAdapter) on OrderClient's Apollo client: an order a signed-up
 * customer places comes back in the customer's order history, and ordering it again
 * (CreateCartFromPreviousOrder) makes a new cart with its items.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecentOrdersOperationTest {

    /**
     * Shared by every test in the class; lateinit, so it holds a value only once startServers has
     * run.
     */
    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering"))
            // Set before any test touches client, which is built lazily, so the property is in
            // place whenever OrderClient first builds it.
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // Cleared before closing, so no later test class in the same JVM sees this server's
            // URL.
            System.clearProperty("server.ordering.url")
            servers.close()
        }
    }

    /**
     * Lazy, so OrderClient.apolloClient() is first called inside a test, after startServers has
     * set the URL.
     */
    private val client by lazy { OrderClient.apolloClient() }

    @Test
    fun aPlacedOrderComesBackInTheCustomersRecentOrders() = runBlocking {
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
            emailAddress = Optional.Present("sam@example.com"),
            password = Optional.Present("Password1!"),
            passwordConfirmation = Optional.Present("Password1!"),
            subscribeToPromotionalSms = Optional.Present(false),
            subscribeToTransactionalSms = Optional.Present(false),
            referralCode = Optional.Absent,
        ))).a().c!!.signUpWithEmail!!.authenticationInformationFragment
        // The checkout token is reused four times: for cart creation, submission, the history
        // query and the reorder.
        val checkoutToken = auth.checkoutAccessToken!!
        // The loyalty token is needed only by the recent-orders query below.
        val loyaltyToken = auth.loyaltyAuthenticationToken!!

        val cartId = wc.b_2(client, CreateCartMutation(Optional.Present(checkoutToken), HandoffMethod2.DRIVETHRU, "1003")).a()
            .c!!.createCart!!.cartFragment.id
        val product = ProductToBasketRequestInput(
            productId = Optional.Present("P1001"),
            quantity = 1,
            isUpsell = Optional.Present(false),
            choices = Optional.Present(emptyList<Any>()),
        )
        // The add must succeed, or the later checks on P1001 would fail for a reason unrelated to
        // order history.
        assertNull(wc.b_2(client, AddCartItemsMutation(cartId, listOf(product))).a().d)
        val submitted = wc.b_2(client, SubmitOrderWithCreditCardMutation(
            Optional.Present(cartId), Optional.Present("tok_Visa_4242_1"), Optional.Present(checkoutToken),
            Optional.Present("Sam"), Optional.Present("Ray"), Optional.Present("sam@example.com"),
            Optional.Present("5550100200"), Optional.Present("55401"), Optional.Present(false),
        )).a()
        assertNull(submitted.d)
        val orderId = submitted.c!!.submitOrderWithCreditCard!!.orderFragment.id

        val recent = wc.b_2(client, GetRecentOrdersQuery(Optional.Present(checkoutToken), Optional.Present(loyaltyToken))).a()
        assertNull(recent.d)
        val orders = recent.c!!.customer!!.orderHistory!!.map { it!!.orderFragment }
        // Exactly one entry is expected: the customer was just signed up, so only the order
        // submitted above can appear.
        assertEquals(listOf(orderId), orders.map { it.id })
        assertEquals(listOf("P1001"), orders.single().products!!.map { it!!.productId })

        // Order again: the listed order becomes a new cart at its store with the same items.
        val order = orders.single()
        // Both the order id and its oloId are taken from the history entry, not from the
        // submission response, so the reorder depends on what the history query returned.
        val again = wc.b_2(client, CreateCartFromPreviousOrderMutation(order.id, order.oloId, Optional.Present(checkoutToken), false)).a()
        assertNull(again.d)
        val cart = again.c!!.createCartFromPreviousOrder!!.cartFragment
        assertEquals("1003", cart.restaurantId)
        assertEquals(listOf("P1001"), cart.items!!.nodes!!.map { it!!.productId })
    }
}
