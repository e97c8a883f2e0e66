/*
 * Places a guest delivery order on the servers StubServers runs and fetches it back through the
 * account repository. It then hands the order to DispatchOrderTrackingService in the intent extra
 * "KEY_ORDER". The test drives the service lifecycle by hand with a Robolectric ServiceController,
 * then polls service.trackingRepository.statusReader until a Success status arrives. All five
 * servers start once for the class, and their URLs are published as system properties before the
 * test runs.
 */
package com.selnonex.dairyqueen.common.notifications

import app.account.testUserRepository
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import app.account.AccountRepository
import app.auth4.OrderClient
import app.cart.input.ProductToBasketRequestInput
import app.graphql.AddCartItemsMutation
import app.graphql.CreateDispatchBasketMutation
import app.graphql.SubmitOrderWithCreditCardMutation
import app.start.StartRunner
import app.store2.DeliveryStatus
import app.store2.Success
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServers

/**
 * M5 delivery order tracking: the manifest's DispatchOrderTrackingService, started with a delivery
 * order as the order placement does (KEY_ORDER), is injected from the application's graph, goes to
 * the foreground with the "order received" notification and polls the ordering API's stand-in for
 * the order's delivery status (OrderDispatchStatus) through the graph's DispatchOrderStatusManager.
 */
@RunWith(StartRunner::class)
class DispatchOrderTrackingServiceTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Set before the servers start.
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering", "content", "consent", "spreedly", "radar"))
            // Each started server's URL becomes "server.<name>.url", e.g. server.ordering.url for
            // "ordering".
            for ((name, url) in servers.urls()) {
                System.setProperty("server.$name.url", url)
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    @Test
    fun aPlacedDeliveryOrderIsTrackedFromTheOrderingServer() {
        val app: Application = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("dispatch-tracking-test", Context.MODE_PRIVATE)
        val http = OrderClient.httpClient()
        // The Apollo client and the auth service share this one HTTP client.
        val apollo = OrderClient.apolloClient(http)
        // A guest's delivery order from the Riverside store, which delivers.
        val orderId = runBlocking {
            // Store "1003" with a delivery address. The cart id is read out of the response, and
            // each !! fails the test with a NullPointerException if that part of the response is
            // missing.
            val cartId = wc.b_2(apollo, CreateDispatchBasketMutation(
                "1003", Optional.Absent, "1 Main St", "Saint Paul", "55102", "US", Optional.Absent,
            )).a().c!!.createDispatchBasket!!.cartFragment.id
            // One unit of product P1001, with no choices and not as an upsell.
            val product = ProductToBasketRequestInput(
                productId = Optional.Present("P1001"),
                quantity = 1,
                isUpsell = Optional.Present(false),
                choices = Optional.Present(emptyList<Any>()),
            )
            // Adds the item to the cart just created, before the order is submitted.
            wc.b_2(apollo, AddCartItemsMutation(cartId, listOf(product))).a()
            // Pays with a card token and guest contact details; the order id from the response
            // becomes orderId.
            wc.b_2(apollo, SubmitOrderWithCreditCardMutation(
                Optional.Present(cartId), Optional.Present("tok_Visa_4242_1"), Optional.Absent,
                Optional.Present("Fan"), Optional.Present("Ray"), Optional.Present("fan@example.com"),
                Optional.Present("5550100200"), Optional.Present("55401"), Optional.Present(false),
            )).a().c!!.submitOrderWithCreditCard!!.orderFragment.id
        }
        val accounts = testUserRepository(OrderClient.authApiService(http), apollo, preferences)
        // Loads the placed order by its number; !! fails the test if the server does not return
        // it.
        val order = runBlocking { accounts.getOrderByNumber(orderId) }!!

        // The order travels in the intent under "KEY_ORDER".
        val intent = Intent(app, DispatchOrderTrackingService::class.java).putExtra("KEY_ORDER", order)
        // create() runs onCreate only; onStartCommand is called by hand on the next lines so its
        // return value can be checked.
        val controller = Robolectric.buildService(DispatchOrderTrackingService::class.java, intent).create()
        val service = controller.get()
        // Called with flags 0 and startId 1; the service must ask to be restarted if killed.
        assertEquals(Service.START_STICKY, service.onStartCommand(intent, 0, 1))
        // Robolectric's shadow records a foreground notification once the service has called
        // startForeground.
        assertNotNull(shadowOf(service).lastForegroundNotification)

        // The first poll: placed just now, the delivery is pending.
        var status = service.trackingRepository.statusReader.value
        // Polls up to 100 times at 50 ms, about 5 s in all, and leaves the loop early once the
        // status is a Success.
        for (i in 0 until 100) {
            if (status is Success) break
            Thread.sleep(50)
            status = service.trackingRepository.statusReader.value
        }
        // If the wait ends without Success, the status's own text becomes the failure message.
        assertTrue(status.toString(), status is Success)
        assertEquals(DeliveryStatus.Pending, (status as Success).status)
        assertEquals("Sam Driver", status.driverName)
        // The repository counts the fetched order as a live dispatch order.
        assertTrue(service.trackingRepository.isLiveDispatchOrder(order))
        // destroy runs onDestroy, so the service is torn down before the test ends.
        controller.destroy()
    }
}
