/*
 * Drives the Compose DineInSheet inside a plain ComponentActivity and finds its text and buttons
 * through Compose semantics instead of a test rule. confirmAt puts a DineInViewModel from
 * DineInTestGraph into the state after the location step, waits for the confirm button and clicks
 * it through its OnClick action. The tests then wait either on the onCartCreated flag or on the
 * dismiss text. awaitUntil idles the main looper between checks, so the view model's results reach
 * the composition.
 */
package com.selnonex.dairyqueen.features.dinein

import app.dinein.DineInTestGraph
import android.app.Application
import android.content.Context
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
import app.account.CartRepository
import app.cart3.DeliveryMode
import app.dinein.DineInSuccess
import app.dinein.DineInViewModel
import com.selnonex.dairyqueen.production.R
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * Dine-in (M26) through the sheet DineInModalFragment shows (DineInSheet) on the app's own DineInViewModel and the
 * ordering API's stand-in: at the store the location step found, confirming creates the dine-in cart and the sheet
 * reports it (the fragment then hands "DineInCartCreated" on and closes); a store that refuses dine-in leaves no
 * cart and the sheet shows the refusal.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the sheet needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DineInSheetTest {

    /**
     * One ordering server serves every test in the class.
     */
    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering"))
            // The same URL is published under two property names.
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("app.server.ordering", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // Both properties are cleared before the server closes.
            System.clearProperty("server.ordering.url")
            System.clearProperty("app.server.ordering")
            servers.close()
        }
    }

    /**
     * A getter, so the application is read fresh at each use.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Each test gets a new graph, since JUnit creates one instance per test.
     */
    private val graph = DineInTestGraph()
    private val menu = graph.menu

    private fun viewModel(carts: CartRepository, source: CartRepository.RestaurantSource) = graph.viewModel(carts, source)

    private fun carts(name: String, source: CartRepository.RestaurantSource) = graph.carts(name, source)


    /**
     * Collects the semantics nodes of every Compose root in the activity's window by walking the
     * view tree down from decorView.
     */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            // Recurses into each child, so a root nested at any depth is found.
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        // Merged nodes put a button's label text on the same node as its click action, which the
        // lookup in confirmAt relies on.
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    /**
     * Nodes without text give an empty list, so checks like confirm in texts(it) simply come out
     * false.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Waits up to 20 s; on timeout it returns silently and the assertion that follows reports the
     * failure.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            // idleFor advances the looper clock by 20 ms each round, so delayed main-thread work
            // comes due too, not just work that is already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The sheet at store [id], as the location step leaves it (store found, nothing in the bag); then confirm. */
    private fun confirmAt(id: String, carts: CartRepository, source: CartRepository.RestaurantSource): Pair<ComponentActivity, () -> Boolean> {
        val viewModel = viewModel(carts, source)
        // selectedRestaurant and storage together set the state the location step would leave: a
        // store found and an address to show.
        viewModel.selectedRestaurant = restaurant(id)
        viewModel.storage.value = DineInSuccess("100 Main St", "Minneapolis, MN 55401", false)
        // onCartCreated sets this flag; the returned lambda reads it later, after the click's work
        // completes.
        var created = false
        // setup() takes the activity through its start-up lifecycle, so setContent composes into a
        // live window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DineInSheet(viewModel, onCartCreated = { created = true }, onDismiss = {}, onManualSearch = {}) }
        val confirm = context.getString(R.string.dine_in_confirm_location)
        // Waits until the confirm label is on screen before searching for it.
        awaitUntil { nodes(activity).any { confirm in texts(it) } }
        // first throws if no clickable node carries the label, and action!! fails if the action
        // has no handler.
        nodes(activity).first { SemanticsActions.OnClick in it.config && confirm in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // created is returned as a lambda because the flag is only set after this method returns.
        return activity to { created }
    }

    @Test
    fun confirmingTheStoreCreatesTheDineInCart() {
        // Every id maps to the graph's restaurant for that id, paired with the graph's menu.
        val source = CartRepository.RestaurantSource { id, _ -> restaurant(id) to menu }
        val carts = carts("dine-in-sheet", source)
        // Store "1002", where confirming is expected to create the cart.
        val (_, created) = confirmAt("1002", carts, source)

        // The click answers asynchronously, so the flag is awaited before it is checked.
        awaitUntil { created() }
        assertTrue(created())
        // The repository's current cart is now a dine-in cart at the chosen store.
        assertEquals(DeliveryMode.DINE_IN, carts.currentCart()!!.cart.deliveryMode)
        assertEquals("1002", carts.currentCart()!!.restaurant.restaurantId)
    }

    @Test
    fun aStoreWithoutDineInShowsTheRefusal() {
        val source = CartRepository.RestaurantSource { id, _ -> restaurant(id) to menu }
        val carts = carts("dine-in-sheet-refused", source)
        // Store "1001", where the dine-in request is refused.
        val (activity, created) = confirmAt("1001", carts, source)

        // Matches are exact, so the expected text is uppercased to match how the sheet shows it.
        val dismiss = context.getString(R.string.widget_dismiss).uppercase()
        awaitUntil { nodes(activity).any { dismiss in texts(it) } }
        // The failure message lists every text on screen.
        assertTrue(nodes(activity).flatMap(::texts).toString(), nodes(activity).any { dismiss in texts(it) })
        assertEquals(false, created())
        // After the refusal the repository has no current cart.
        assertNull(carts.currentCart())
    }

    private fun restaurant(id: String) = graph.restaurant(id)
}
