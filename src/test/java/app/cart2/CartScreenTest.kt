package app.cart2

import android.content.Context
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
import app.account.AccountRepository
import app.account.CartRepository
import app.account.DispatchFeeDisclaimerPreferenceManager
import app.account.DispatchFeeDisclaimerRepository
import app.account.EmptyStateHolder
import app.account.FavoriteOrdersRepository
import app.account.LocaleProviderImpl
import app.account.LoyaltyRewardsRepository
import app.auth3.ApolloRepository
import app.auth3.FavoriteOrderFetcher
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.cart3.DeliveryMode
import app.common.FragmentCallback
import app.coupon.CouponViewModel
import app.dashboard.ReferenceDispatcher
import app.disclaimer.FeeDisclaimerDialogContent
import app.livedata.SingleEventLiveData
import app.menu2.Menu
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import app.sheet.rememberSheetState
import app.storetime.AvailabilityStatus
import cart.EmptyBottomSheetState
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.SharedPreferenceManager
import retrofit2.Retrofit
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

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val client by lazy { OrderClient.apolloClient() }

    // Collaborators the quantity path never reaches (coupons, messaging, navigation, the trackers, radar, distance,
    // location, the experiment): allocated without running their constructors, as in CartViewModelTest. The
    // fragment's references of the cart's actions are built with an allocated fragment; none of them is invoked.
    private val unsafe by lazy {
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    }
    private inline fun <reified T> untouched(): T = unsafe.allocateInstance(T::class.java) as T

    private fun viewModel(name: String): Pair<CartViewModel, CartRepository> {
        val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val appPreferences = AppPreferences(preferences)
        val accounts = AccountRepository(OrderClient.authApiService(), client, preferences)
        val carts = CartRepository(client, preferences, { id, _ -> restaurant(id) to Menu(emptyList()) })
        val locale = LocaleProviderImpl(appPreferences)
        val viewModel = CartViewModel(
            SingleEventLiveData(),
            accounts,
            DispatchFeeDisclaimerRepository(Retrofit.Builder().baseUrl("http://localhost/").build().create(GraphQlApi::class.java), locale, DispatchFeeDisclaimerPreferenceManager(preferences)),
            carts,
            untouched(),
            FavoriteOrdersRepository(appPreferences, FavoriteOrderFetcher(client)),
            LoyaltyRewardsRepository(ApolloRepository(client), SharedPreferenceManager(preferences), accounts, EmptyStateHolder()),
            untouched(), untouched(), untouched(),
            untouched(), untouched(), untouched(), untouched(),
            untouched(),
            untouched(), untouched(), untouched(),
            untouched(), untouched(), untouched(),
            FeatureHelper(),
            untouched(),
            appPreferences,
            CouponViewModel(untouched()),
            untouched(),
        )
        return viewModel to carts
    }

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

    /** The cart's actions as CartContentLambda builds them (the same bound references, in CartActions' order). */
    private fun actions(viewModel: CartViewModel): CartActions {
        val fragment = untouched<CartFragment>()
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
