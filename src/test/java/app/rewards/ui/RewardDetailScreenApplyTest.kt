package app.rewards.ui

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
import org.robolectric.Robolectric
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import theme.ThemeProvider
import theme.ThemeState
import java.time.Duration
import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import app.account.CartRepository
import app.account.CouponRepository
import app.account.EmptyStateHolder
import app.account.LocaleProviderImpl
import app.account.LoyaltyRewardsRepository
import app.account.SupportedHandoffMethodsStore
import app.analytics.DealEventFactory
import app.analytics3.AnalyticsBridge
import app.auth3.ApolloRepository
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.camera.capture.ConfigurableAdapter
import app.camera.work.AnalyticsTracker
import app.cart.RedeemableProvider
import app.cart3.DeliveryMode
import app.content.SignUpErrorMessages
import app.featureflags.FeatureFlagRepositoryImpl
import app.livedata.SingleEventLiveData
import app.menu2.Menu
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import app.storetime.AvailabilityStatus
import com.braze.Braze
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.SharedPreferenceManager
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers
import tracking.DealAnalytics

/**
 * M34 reward detail, use in mobile order, through RewardsDetailFragment's screen (RewardsDetailScreen
 * over the graph's RewardsDetailViewModel, against the ordering stand-in): a reward the fan's points
 * reach offers "Use in mobile order"; the tap puts it on the fan's cart, the screen then shows it
 * added to the order, and the fragment's handleEvents gets RewardApplied (its "go to menu" sheet).
 * With a deal already on the cart the tap asks first (RewardAlreadyApplied); the fragment's "replace"
 * then swaps the deal for the reward.
 */
// The manifest's Application is not in the build yet: the screen needs none.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RewardDetailScreenApplyTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering", "content"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("server.content.url", servers.url("content"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("server.content.url")
            System.clearProperty("stub.ordering.mfa")
            servers.close()
        }
    }

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    private fun texts(activity: ComponentActivity) =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    private class Detail(val viewModel: RewardsDetailViewModel, val loyalty: LoyaltyRewardsRepository, val reward: Redeemable)

    /** The signed-in fan with a pickup cart (and [appliedFirst] on it), on the detail of reward R1. */
    private fun openDetail(preferencesName: String, appliedFirst: String?): Detail {
        val app: Application = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        val http = OrderClient.httpClient()
        val accounts = AccountRepository(OrderClient.authApiService(http), OrderClient.apolloClient(http), preferences)
        val session = runBlocking { accounts.requestPasswordReset("fan@example.com", "Password1!") }
        accounts.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        )
        runBlocking { accounts.refreshUser(true) }
        shadowOf(Looper.getMainLooper()).idle()
        val store = restaurant("1001")
        val carts = CartRepository(OrderClient.apolloClient(), preferences, { _, _ -> store to Menu(emptyList()) })
        runBlocking { carts.createCart(store, Menu(emptyList()), DeliveryMode.PICKUP_INSIDE, null) }
        shadowOf(Looper.getMainLooper()).idle()
        val loyalty = LoyaltyRewardsRepository(
            ApolloRepository(OrderClient.apolloClient()), SharedPreferenceManager(preferences), accounts, EmptyStateHolder(),
        )
        runBlocking { loyalty.refreshRewardsAndDeals() }
        val reward = loyalty.redeemables.value.first { it.id == "R1" }
        if (appliedFirst != null) runBlocking { loyalty.applyRedeemable(appliedFirst) }

        val appPreferences = AppPreferences(preferences)
        val locale = LocaleProviderImpl(appPreferences)
        val content = Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GraphQlApi::class.java)
        val analytics = DealAnalytics(
            DealEventFactory(ConfigurableAdapter(accounts), RedeemableProvider(loyalty)),
            AnalyticsBridge(Braze.getInstance(app), locale),
        )
        val viewModel = RewardsDetailViewModel(
            SingleEventLiveData(),
            SavedStateHandle(mapOf("reward" to reward, "fromCart" to false)),
            FeatureFlagRepositoryImpl { null },
            accounts,
            carts,
            loyalty,
            CouponRepository(content, locale, SupportedHandoffMethodsStore(preferences)),
            FeatureHelper(),
            appPreferences,
            analytics,
            analytics,
            AnalyticsTracker(0, null, null),
            loyalty,
            locale,
            q_2(0),
            q_2(0),
            SignUpErrorMessages(app),
        )
        return Detail(viewModel, loyalty, reward)
    }

    /** The screen with the fragment's actions; its handleEvents records each event and hands it back. */
    private fun show(detail: Detail, handled: MutableList<Event>, onEvent: (Event) -> Unit = {}): ComponentActivity {
        val viewModel = detail.viewModel
        val actions = RewardsDetailActions(
            onClosePressed = {},
            onUseInMobileOrder = viewModel::applyRewardToCart,
            onClickRemove = viewModel::removeAppliedReward,
            handleEvents = { event -> handled.add(event); onEvent(event); viewModel.onEventHandled(event) },
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ThemeProvider(ThemeState().theme) { RewardsDetailScreen(viewModel, actions) } }
        idle()
        return activity
    }

    private fun tap(activity: ComponentActivity, text: String) {
        val node = nodes(activity).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun waitFor(activity: ComponentActivity, done: () -> Boolean) {
        for (i in 0 until 100) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun useInMobileOrderPutsTheRewardOnTheCart() {
        val detail = openDetail("reward-detail-screen-test", null)
        val handled = ArrayList<Event>()
        val activity = show(detail, handled)
        val before = texts(activity)
        assertTrue(before.toString(), "Free Dipped Cone" in before)
        assertTrue(before.toString(), "250 PTS REWARD" in before)

        tap(activity, "Use in mobile order")
        waitFor(activity) { handled.isNotEmpty() && "Reward added to order" in texts(activity) }

        assertEquals("R1", detail.loyalty.appliedRedeemable.value?.id)
        assertTrue(texts(activity).toString(), "Reward added to order" in texts(activity))
        assertEquals(RewardApplied(detail.reward), handled.single())
        assertTrue(detail.viewModel.pendingEventsFlow.value.isEmpty())
    }

    @Test
    fun aDealOnTheCartIsReplacedOnlyAfterTheFanConfirms() {
        val detail = openDetail("reward-detail-replace-test", "D1")
        val handled = ArrayList<Event>()
        // The fragment's replace sheet, confirmed at once.
        val activity = show(detail, handled) { event ->
            if (event is RewardAlreadyApplied) detail.viewModel.replaceUserReward(event.reward)
        }

        tap(activity, "Use in mobile order")
        waitFor(activity) { handled.size == 2 && "Reward added to order" in texts(activity) }

        assertEquals(listOf(RewardAlreadyApplied(detail.reward), RewardApplied(detail.reward)), handled)
        assertEquals("R1", detail.loyalty.appliedRedeemable.value?.id)
        assertTrue(texts(activity).toString(), "Reward added to order" in texts(activity))
    }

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
