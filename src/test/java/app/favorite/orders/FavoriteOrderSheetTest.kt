/*
 * Opens a saved favorite order in FavoriteOrdersFragment and deletes it through the sheet's
 * Compose UI. The test first signs in against the ordering server, saves a one-item cart as a
 * favorite and reads it back. It then hosts the sheet in a bare FragmentActivity, with a
 * fragment-result listener standing in for the opener, which removes the favorite through
 * FavoriteOrdersRepository. nodes and texts walk the dialog's Compose semantics trees to find the
 * saved order's name and the Delete button. awaitUntil pumps the main looper between each step,
 * because the UI and the result delivery both run there. SheetTestApplication gives the sheet's
 * Hilt base the one entry point it reads on attach.
 */
package app.favorite.orders

import app.account.testUserRepository
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.account.AccountRepository
import app.account.CartRepository
import app.account.FavoriteOrdersRepository
import app.account.FavoriteOrdersSuccess
import app.auth3.FavoriteOrderFetcher
import app.auth4.OrderClient
import app.cart3.DeliveryMode
import app.menu2.Menu
import app.settings3.AppPreferences
import app.storetime.AvailabilityStatus
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import stubs.StubServers
import theme.ThemeState

/**
 * Favorite orders through the favorite-order sheet: the fan's saved order, read from the ordering
 * stand-in, is opened in FavoriteOrdersFragment as the dashboard opens it; the sheet shows the order, and its
 * Delete hands the order back under "DeleteFavoriteOrder", where the opener removes it: the list is empty again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SheetTestApplication::class)
class FavoriteOrderSheetTest {

    /**
     * Set up once for the class: one ordering server whose URL is published before the test runs.
     */
    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // This is set before the server starts and stays set until the server has closed.
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        /**
         * The flag and the URL are cleared so that no later test class in the JVM inherits them.
         */
        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("stub.ordering.mfa")
            servers.close()
        }
    }

    /**
     * This getter returns the application of the test that is currently running.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so it is created after Robolectric has set up the application. The account, cart and
     * favorites repositories below all share this file.
     */
    private val preferences by lazy { context.getSharedPreferences("favorite-order-sheet-test", Context.MODE_PRIVATE) }

    /**
     * Passes only if the favorite is removed from the repository and the sheet is also dismissed.
     */
    @Test
    fun deletingFromTheSheetRemovesTheFavorite() {
        val http = OrderClient.httpClient()
        val apollo = OrderClient.apolloClient(http)
        val accounts = testUserRepository(OrderClient.authApiService(http), apollo, preferences)
        val restaurant = restaurant("1001")
        val carts = CartRepository(apollo, preferences, { _, _ -> restaurant to Menu(emptyList()) })
        val favorites = FavoriteOrdersRepository(AppPreferences(preferences), FavoriteOrderFetcher(apollo))
        // Sign-in, cart creation and saving the favorite all complete before the UI starts. This
        // path does not refresh the user.
        runBlocking {
            val session = accounts.requestPasswordReset("fan@example.com", "Password1!")
            accounts.saveAuthTokens(session.loyaltyAuthenticationToken, session.checkoutAccessToken,
                session.loyaltyAccessToken, session.bffToken!!, session.refreshToken!!)
            carts.createCart(restaurant, Menu(emptyList()), DeliveryMode.PICKUP_INSIDE, null)
            carts.addItems(listOf(CartRepository.product("P1001", 1)))
            // The cart created just above supplies the id. The favorite is saved under the first
            // free name, which the sheet is later expected to show as "Saved Order 1".
            assertTrue(favorites.fetchFavoriteMetadata(carts.cartId!!, favorites.nextSavedOrderName()) is FavoriteOrdersSuccess)
            favorites.refreshFavorites()
        }
        // single() fails unless the refresh left exactly one favorite.
        val favorite = favorites.favoriteOrders.value!!.single()

        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show a dialog fragment.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The opener's side (the dashboard confirms, then deletes through the repository).
        activity.supportFragmentManager.setFragmentResultListener("DeleteFavoriteOrder", activity) { _, result ->
            @Suppress("DEPRECATION")
            val order = result.getParcelable<FavoriteOrder>("favoriteOrder")!!
            // The listener runs on the main looper, so this removal blocks that looper until the
            // repository call returns.
            runBlocking { favorites.removeFavorite(order.id!!) }
        }
        // The sheet is created without the app's graph. Its dependencies are set by hand on the
        // next lines, before show.
        val sheet = FavoriteOrdersFragment()
        // The sheet reads the order under the key "favoriteOrder", the same key the listener reads
        // from the result.
        sheet.arguments = Bundle().apply { putParcelable("favoriteOrder", favorite) }
        // The graph's theme, as injectOnce would set it (the app's component is not built in this test).
        sheet.getSelectedTheme = ThemeState()
        // This is set together with getSelectedTheme, which the test supplies by hand because no
        // component builds the sheet's dependencies here.
        sheet.injected = true
        // show only commits the transaction; the dialog appears once the main looper runs, which
        // awaitUntil does next.
        sheet.show(activity.supportFragmentManager, "FavoriteOrdersViewFragment")

        // Both conditions are needed: nodes() dereferences the dialog, and the Compose content may
        // appear a few looper passes after the dialog does.
        awaitUntil { sheet.dialog != null && nodes(sheet).any { "Saved Order 1" in it.texts() } }
        // Checks that the sheet read the same order back from its arguments.
        assertEquals(favorite, sheet.favoriteOrder)
        // Picks the first clickable node whose own text or any descendant's text contains
        // "Delete"; first() throws if there is none.
        val delete = nodes(sheet).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && "Delete" in node.texts()
        }
        // Calls the semantics click action directly, without dispatching a touch event.
        delete.config[SemanticsActions.OnClick].action!!.invoke()
        // The removal happens in the listener on the main looper, so the looper is pumped until
        // the repository's list is empty.
        awaitUntil { favorites.favoriteOrders.value?.isEmpty() == true }
        // The sheet is also expected to dismiss itself after the delete.
        awaitUntil { !sheet.isAdded }
    }

    /**
     * Collects the semantics nodes of every Compose root in the sheet's dialog window, without
     * merging, so text and click actions stay on the nodes that declare them.
     */
    private fun nodes(sheet: FavoriteOrdersFragment): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            // A depth-first walk. A ViewRootForTest that is also a ViewGroup is recorded and then
            // searched further.
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(sheet.dialog!!.window!!.decorView)
        // Because merging is off, a button's label may sit on a child node, which is why texts()
        // also reads a node's children.
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    }

    /**
     * Returns the node's own Text values followed by all its descendants' texts, depth first. A
     * node without Text adds nothing itself.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /** Runs the main looper until [done] holds (or 10 s pass). */
    private fun awaitUntil(done: () -> Boolean) {
        // The loop runs for 10,000 ms of wall-clock time, no matter how many looper passes that
        // takes.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // idle() runs whatever is queued on the main looper. The sleep gives the network
            // threads time to post their results.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Checks once more after the loop, so a timeout fails with this message rather than
        // passing silently.
        assertTrue("condition not reached in time", done())
    }

    /**
     * This is the same Austin fixture the other favorite tests use, with dine-in closed.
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

/**
 * The host application: the manifest's Application (the app's graph) is not in the build yet, so this one answers
 * only the Hilt fragment-context flag the sheet's base reads on attach (no flag set).
 */
class SheetTestApplication : android.app.Application(), GeneratedComponentManager<Any> {
    /**
     * The object implements both the Hilt entry point and GeneratedComponent, so the sheet's base
     * can cast the application's component to the entry point.
     */
    private val component = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
        // An empty set means the flag is not set, so the fragment's default getContext behaviour
        // applies.
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }

    /**
     * Returns the single component object above on every call.
     */
    override fun generatedComponent(): Any = component
}
