/*
 * Composes the delivery restaurant Screen over a DispatchRestaurantViewModel from
 * DispatchTestGraph, finds the restaurant card through semantics and clicks it. It then checks the
 * cart repository and the events the screen passed out. The companion object starts the ordering
 * and content StubServers once for the class and publishes their URLs as system properties before
 * any test builds a graph. Each test instance gets its own graph, and tapRestaurantCard holds the
 * shared compose, wait and click sequence.
 */
package app.checkout.errors

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.cart3.DeliveryMode
import app.menu2.Menu
import app.storetime.AvailabilityStatus as StoreAvailability
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.cart.input.ProductToBasketRequestInput
import com.apollographql.apollo.api.Optional
import org.robolectric.Robolectric
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * M25 delivery restaurant selection through its screen: the signed-in fan sees the delivering restaurant found for
 * a saved delivery address and taps its card; the delivery cart (not scheduled ahead) is created there for that
 * address on the ordering API's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DispatchRestaurantSelectionScreenTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Set first and cleared last, so the property spans the servers' whole life.
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering", "content"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("server.content.url", servers.url("content"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // Cleared so that later classes in the same JVM don't read the URLs of servers closed
            // here.
            System.clearProperty("server.ordering.url")
            System.clearProperty("server.content.url")
            System.clearProperty("stub.ordering.mfa")
            servers.close()
        }
    }

    /**
     * JUnit creates a new instance for each test method, so each test builds its own graph.
     */
    private val graph = DispatchTestGraph()

    /** The fan's selection screen: the view model as slot 24 builds it, its cart repository and the saved address. */
    private fun selection() = graph.selection("dispatch-selection-screen-test", arrayOf(displayModel("1001")))

    /** Composes the screen, waits for the restaurant card and taps it. */
    private fun tapRestaurantCard(viewModel: DispatchRestaurantViewModel, events: MutableList<ErrorMessageHolder>) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The last lambda collects what the screen reports into events, so the tests can read
            // it after the tap. The first callback is left empty.
            Screen(viewModel, {}, viewModel::onRestaurantSelected, viewModel::onScheduleAhead, { events.add(it) })
        }
        // A substring match on the card's texts. The wait ends as soon as any node shows it, and
        // the clickable ancestor is picked next.
        awaitUntil { nodes(activity).any { node -> node.texts().any { "MAIN ST" in it } } }
        val card = nodes(activity).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.texts().any { "MAIN ST" in it }
        }
        // Invoking the OnClick action runs the card's click handler directly, with no touch
        // events.
        card.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun tappingARestaurantCardCreatesTheDeliveryCart() {
        val selection = selection()
        val events = ArrayList<ErrorMessageHolder>()
        tapRestaurantCard(selection.viewModel, events)
        // This awaitUntil asserts nothing, so a timeout surfaces as the !! on the next line
        // failing.
        awaitUntil { selection.cartRepository.currentCart() != null }

        val cart = selection.cartRepository.currentCart()!!.cart
        assertEquals("1001", cart.restaurantId)
        assertEquals(DeliveryMode.DISPATCH, cart.deliveryMode)
        assertEquals(selection.savedAddress.addressFirstLine, cart.deliveryAddress!!.streetAddress)
        // The plain card tap must not report the scheduled-cart outcome; on failure, the message
        // prints every event.
        assertTrue(events.toString(), events.none { it is ScheduleDeliveryCartCreationSuccess })
    }

    /** With items in the bag, a tap asks before a new delivery cart replaces it, and the bag stays. */
    @Test
    fun withItemsInTheBagTheTapAsksFirst() {
        val selection = selection()
        // A drive-thru cart at 1003, created with no token, is current before the tap.
        runBlocking { selection.cartRepository.createCart(restaurant("1003"), Menu(emptyList()), DeliveryMode.DRIVE_THRU, null) }
        val product = ProductToBasketRequestInput(
            productId = Optional.Present("P1001"),
            quantity = 1,
            isUpsell = Optional.Present(false),
            choices = Optional.Present(emptyList<Any>()),
        )
        // One item makes the bag non-empty; its cart id is the one that must still be current
        // afterwards.
        val bag = runBlocking { selection.cartRepository.updateItems(listOf(product)) }.cart
        val events = ArrayList<ErrorMessageHolder>()
        tapRestaurantCard(selection.viewModel, events)
        awaitUntil { events.isNotEmpty() }

        // single() fails on zero or several events and the cast fails on any other type, so only
        // exactly one confirmation request passes.
        val asked = events.single() as NewCartCreationConfirmationNeeded
        assertEquals("1001", asked.restaurant.restaurantId)
        assertEquals(false, asked.isScheduleAhead)
        // Both the id and the restaurant are unchanged: while confirmation is pending, the earlier
        // cart at 1003 was not replaced.
        assertEquals(bag.id, selection.cartRepository.currentCart()!!.cart.id)
        assertEquals("1003", selection.cartRepository.currentCart()!!.cart.restaurantId)
    }

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /** Runs the main looper until [done] holds (or 10 s pass). */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // idleFor moves the paused looper's clock by 20 ms and runs what falls due, so delayed
            // main-thread work runs too. The sleep gives background work real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun displayModel(id: String) = graph.displayModel(id)

    private fun restaurant(id: String) = graph.restaurant(id)
}
