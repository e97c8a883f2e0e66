/*
 * Places a manual-fire order on the ordering server started for the class and fires it through
 * MfaRepository. The setup runs the sign-up, create-cart, add-item and set-manual-fire mutations
 * in that order, because each needs the token or the cart id from an earlier one. enrollMfaDevice
 * places the order, which must wait as Scheduled. The first fetchChallenge fires it, and a second
 * one on the same order gets errors and no value.
 */
package app.auth3

import app.auth4.OrderClient
import app.cart.input.HandoffMethod2
import app.cart.input.ProductToBasketRequestInput
import app.cart.input.UserInfoInput
import app.graphql.AddCartItemsMutation
import app.graphql.CreateCartMutation
import app.graphql.SetCartManualFireMutation
import app.graphql.SignUpWithEmailMutation
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * "I'm here" (M24) through MfaRepository, the order client ApplicationBindings builds: a manual-fire
 * order placed with a new card waits as Scheduled; fetchChallenge (SubmitManualFireOrder) fires it, and
 * firing it again comes back with the server's error instead of an order.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ManualFireOrderTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering"))
            // Set after start, once the URL is known; the Apollo client built in the test reads
            // it.
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            servers.close()
        }
    }

    @Test
    fun aManualFireOrderIsFiredOnce() = runBlocking {
        val client = OrderClient.apolloClient()
        // Only the checkout access token is kept from the sign-up; it authorizes the cart and the
        // order below.
        val checkoutToken = wc.b_2(client, SignUpWithEmailMutation(UserInfoInput(
            country = Optional.Present("US"), firstName = Optional.Present("Kim"), lastName = Optional.Present("Lee"),
            marketingPnSubscription = Optional.Present(false), termsConditions = Optional.Present(true),
            birthday = Optional.Absent, subscribeToMarketingEmails = Optional.Present(false),
            favoriteLocations = Optional.Absent, phoneNumber = Optional.Absent,
            emailAddress = Optional.Present("kim@example.com"), password = Optional.Present("Password1!"),
            passwordConfirmation = Optional.Present("Password1!"), subscribeToPromotionalSms = Optional.Present(false),
            subscribeToTransactionalSms = Optional.Present(false), referralCode = Optional.Absent,
        ))).a().c!!.signUpWithEmail!!.authenticationInformationFragment.checkoutAccessToken!!
        // A pickup cart at restaurant 1001; its id ties the next mutations and the order to this
        // cart.
        val cartId = wc.b_2(client, CreateCartMutation(Optional.Present(checkoutToken), HandoffMethod2.PICKUP, "1001")).a()
            .c!!.createCart!!.cartFragment.id
        val product = ProductToBasketRequestInput(
            productId = Optional.Present("P1001"), quantity = 1, isUpsell = Optional.Present(false),
            choices = Optional.Present(emptyList<Any>()),
        )
        assertNull(wc.b_2(client, AddCartItemsMutation(cartId, listOf(product))).a().d)
        // The cart is marked manual-fire before ordering, which is why the placed order waits
        // instead of starting.
        assertNull(wc.b_2(client, SetCartManualFireMutation(cartId, Optional.Present(true))).a().d)

        val orders = MfaRepository(client)
        // unwrapOrThrow throws on a failed result and !! throws on an empty one, so either one
        // stops the test here.
        val placed = orders.enrollMfaDevice(
            cartId, checkoutToken, "tok_Visa_4242_1", "55401", "Kim", "Lee", "kim@example.com", "5550100300", false,
        ).unwrapOrThrow()!!
        assertEquals("Scheduled", placed.status)

        // Firing moves the order to InProgress and its arrival status to Arrived.
        val fired = orders.fetchChallenge(placed.id)
        assertNull(fired.errors)
        assertEquals("InProgress", fired.value!!.status)
        assertEquals("Arrived", fired.value!!.arrivalStatus)

        // The same order id again: the server answers with errors and no order.
        val again = orders.fetchChallenge(placed.id)
        assertNull(again.value)
        assertNotNull(again.errors)
    }
}
