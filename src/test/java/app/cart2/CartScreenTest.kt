package app.cart2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.input.TextFieldValue
import app.account.CartRepository
import app.cart3.DeliveryMode
import app.common.FragmentCallback
import app.dashboard.ReferenceDispatcher
import app.disclaimer.FeeDisclaimerDialogContent
import app.menu2.Menu
import app.sheet.rememberSheetState
import cart.EmptyBottomSheetState
import com.selnonex.dairyqueen.features.cart.CartFragment
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers
import java.time.Duration

/**
 * The cart screen (M20, CartFragment's content): CartScreenState builds the loaded screen from the first commit's
 * CartViewModel on the ordering API's stand-in and draws the cart's line (its name, price and quantity); the
 * line's "Increase quantity" goes through the content's bound reference to CartViewModel.onCartItemQuantityChanged,
 * and the screen then shows the cart's new quantity.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class CartScreenTest {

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

    private val graph = CartTestGraph()

    private fun viewModel(name: String) = graph.viewModel(name)

    private fun restaurant(id: String) = graph.restaurant(id)

    /** The cart's actions as CartContentLambda builds them (the same bound references, in CartActions' order). */
    private fun actions(viewModel: CartViewModel): CartActions {
        val fragment = graph.untouched<CartFragment>()
        val vm = CartViewModel::class.java
        val fr = CartFragment::class.java
        fun none(receiver: Any, owner: Class<*>, name: String, kind: Int) =
            FunctionDispatchReference(0, receiver, owner, name, "$name()V", 0, kind)
        return CartActions(
            none(viewModel, vm, "onInitialization", 10), none(fragment, fr, "onBack", 16),
            none(viewModel, vm, "onFarAwayBannerDismissed", 17), none(viewModel, vm, "onSaveOrderBannerDismissed", 18),
            FragmentCallback(12, fragment, null),
            none(fragment, fr, "onChangeOrderType", 19), none(fragment, fr, "onChangeOrderTime", 20),
            androidx.compose.ui.platform.r_2(3, fragment, fr, "onNavigateToEditItem", "", 0, 7),
            CartFunctionReference(1, viewModel, vm, "onRemoveCartItem", "", 0, 1),
            androidx.compose.foundation.w0_2(2, viewModel, vm, "onCartItemQuantityChanged", "", 0, 5),
            none(fragment, fr, "onNavigateToMenu", 3),
            ReferenceDispatcher(1, viewModel, vm, "onUpsellClicked", "", 0, 26),
            none(fragment, fr, "onNavigateToMenu", 4), none(viewModel, vm, "onRemoveReward", 5),
            ReferenceDispatcher(1, fragment, fr, "onNavigateToRewardOrDeal", "", 0, 27),
            none(fragment, fr, "onNavigateToSignInSignUp", 6), none(viewModel, vm, "onCheckout", 7),
            none(fragment, fr, "onNavigateToCheckout", 8), none(viewModel, vm, "onBottomSheetDismissed", 9),
            ReferenceDispatcher(1, viewModel, vm, "markEventHandled", "", 0, 28),
            none(viewModel, vm, "onSaveFavoriteOrder", 13), none(viewModel, vm, "onShowSaveDialog", 15),
            none(viewModel, vm, "onShowDeleteDialog", 14), none(viewModel, vm, "onDismissSaveDialog", 11),
            none(viewModel, vm, "onDismissDeleteDialog", 12),
            ReferenceDispatcher(1, viewModel, vm, "onDeleteFavoriteOrder", "", 0, 29),
            CartFunctionReference(1, viewModel, vm, "onFavoriteOrderNameChanged", "", 0, 0),
        )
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

    private fun texts(activity: ComponentActivity) =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Runs the main looper until [done] holds (or 10 s pass). */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun theCartShowsItsLineAndItsQuantityChanges() {
        val (viewModel, carts) = viewModel("cart-screen-1")
        val line = runBlocking {
            carts.createCart(restaurant("1001"), Menu(emptyList()), DeliveryMode.PICKUP_INSIDE, null)
            carts.addItems(listOf(CartRepository.product("P1001", 2)))
        }.cart.items.single()
        val actions = actions(viewModel)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val cart by viewModel.cart.collectAsState()
            val time by viewModel.cartTimeDisplayType.collectAsState()
            val inProgress = cart
            val scrollState = rememberScrollState()
            val sheetState = rememberSheetState({}, false)
            if (inProgress == null) {
                CartScreenState.RenderCartState(CartEmptyState.INSTANCE, currentComposer, 0)
            } else {
                val state = CartScreenState.buildCartState(
                    false, FeeDisclaimerDialogContent(false, null, null, {}, {}), inProgress, false, time, null,
                    null, null, null, null, TextFieldValue(""), false, false, CartMessageState.None, null,
                    viewModel.feeDisclaimer, actions, scrollState, sheetState, EmptyBottomSheetState.INSTANCE,
                    false, {}, currentComposer,
                )
                CartScreenState.RenderCartState(state, currentComposer, 0)
            }
        }
        awaitUntil { line.name in texts(activity) }
        val shown = texts(activity)
        assertTrue(shown.toString(), line.name in shown)
        assertTrue(shown.toString(), "2" in shown)
        assertTrue(shown.toString(), line.totalCost.formatAsCurrency() in shown)

        val increase = nodes(activity).first { node ->
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Increase quantity")
        }
        increase.config[SemanticsActions.OnClick].action!!.invoke()

        awaitUntil { carts.currentCart()!!.cart.items.single().quantity == 3 && "3" in texts(activity) }
        assertEquals(3, carts.currentCart()!!.cart.items.single().quantity)
        assertTrue(texts(activity).toString(), "3" in texts(activity))
    }
}
