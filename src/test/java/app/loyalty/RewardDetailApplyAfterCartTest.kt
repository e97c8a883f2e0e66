package app.loyalty

import android.app.Application
import android.content.Context
import android.os.Looper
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
import app.rewards.ui.RewardsDetailViewModel
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import app.storetime.AvailabilityStatus
import com.braze.Braze
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * M34 reward detail, apply to the cart: "use in mobile order" without a cart first creates one (the location
 * screens report CART_CREATED_KEY); RewardsDetailFragment then calls onCartCreated, and the detail screen's
 * RewardsDetailViewModel (graph slot 58) applies the reward to that cart on the ordering API's stand-in.
 */
// The manifest's Application is not in the build yet: the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardDetailApplyAfterCartTest {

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

    @Test
    fun aCreatedCartGetsTheRewardAndTheScreenShowsItApplied() = runBlocking {
        val app: Application = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("reward-detail-test", Context.MODE_PRIVATE)
        val http = OrderClient.httpClient()
        val accounts = AccountRepository(OrderClient.authApiService(http), OrderClient.apolloClient(http), preferences)
        val session = accounts.requestPasswordReset("fan@example.com", "Password1!")
        accounts.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        )
        accounts.refreshUser(true)
        shadowOf(Looper.getMainLooper()).idle()
        val store = restaurant("1001")
        val carts = CartRepository(OrderClient.apolloClient(), preferences, { _, _ -> store to Menu(emptyList()) })
        carts.createCart(store, Menu(emptyList()), DeliveryMode.PICKUP_INSIDE, null)
        val loyalty = LoyaltyRewardsRepository(
            ApolloRepository(OrderClient.apolloClient()), SharedPreferenceManager(preferences), accounts, EmptyStateHolder(),
        )
        loyalty.refreshRewardsAndDeals()
        val reward = loyalty.redeemables.value.first { it.id == "R1" }
        assertEquals(null, loyalty.appliedRedeemable.value)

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
        // The screen collects its state while it is shown.
        val screen = CoroutineScope(Dispatchers.Main).launch { viewModel.screenState.collect {} }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewModel.screenState.value.isRewardApplied)

        viewModel.onCartCreated()
        val deadline = System.nanoTime() + 10_000_000_000L
        while (loyalty.appliedRedeemable.value == null && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("R1", loyalty.appliedRedeemable.value?.id)
        assertTrue(viewModel.screenState.value.isRewardApplied)
        screen.cancel()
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
