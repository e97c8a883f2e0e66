package app.auth4

import android.app.Application
import app.account.AmenitiesRepository
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * The ordering API's GraphQL client as the app builds it (OrderClient.apolloClient): a reply above 500 (here a
 * gateway answering 503 once in front of the ordering API's stand-in) is retried, so the restaurant look-up
 * still gets its restaurant.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the client needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderingRetryTest {

    companion object {
        private lateinit var servers: StubServers
        private lateinit var gateway: HttpServer
        private val requests = AtomicInteger()

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering"))
            val ordering = servers.url("ordering")
            // The first request meets an overloaded gateway; the later ones reach the ordering API.
            gateway = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            gateway.createContext("/") { exchange ->
                val body = exchange.requestBody.readBytes()
                if (requests.incrementAndGet() == 1) {
                    exchange.sendResponseHeaders(503, -1)
                    exchange.close()
                    return@createContext
                }
                val forward = URL(ordering + exchange.requestURI.path.removePrefix("/")).openConnection() as HttpURLConnection
                forward.requestMethod = exchange.requestMethod
                forward.doOutput = true
                exchange.requestHeaders.forEach { (name, values) ->
                    if (!name.equals("Host", true) && !name.equals("Content-Length", true)) {
                        values.forEach { forward.addRequestProperty(name, it) }
                    }
                }
                forward.outputStream.use { it.write(body) }
                val reply = (if (forward.responseCode >= 400) forward.errorStream else forward.inputStream).readBytes()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(forward.responseCode, reply.size.toLong())
                exchange.responseBody.use { it.write(reply) }
            }
            gateway.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            gateway.stop(0)
            servers.close()
        }
    }

    @Test
    fun aLookupThatMeetsA503OnceIsRetried() {
        val gatewayUrl = "http://127.0.0.1:${gateway.address.port}/"
        val restaurants = AmenitiesRepository(OrderClient.apolloClient(baseUrl = gatewayUrl))

        val restaurant = runBlocking { restaurants.getRestaurant("L41003") }

        assertEquals("1003", restaurant.restaurantId)
        assertEquals(2, requests.get())
    }
}
