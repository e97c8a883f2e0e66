/*
 * Builds DealDetailViewModel over real repositories against the ordering and content servers
 * StubServers starts, then taps redeem twice. Location permission is never granted, so the first
 * tap queues ErrorEvent. Once the shared DealTimerController is started on the same deal, the
 * second tap queues ShowDealEvent instead. The view model keeps events in pendingEventsFlow until
 * removeEvent, so the first event is removed before the second check. The timer passed to the
 * constructor is the one started later.
 */
package app.loyalty

import app.account.testUserRepository
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import app.account.AmenitiesRepository
import app.account.CartRepository
import app.account.CmsContentRepository
import app.account.CouponRepository
import app.account.EmptyStateHolder
import app.account.LocaleProviderImpl
import app.account.LoyaltyRewardsRepository
import app.account.SupportedHandoffMethodsStore
import app.analytics.DealEventFactory
import app.analytics3.AnalyticsBridge
import app.auth.RestaurantLocator
import app.auth3.ApolloRepository
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.camera.capture.ConfigurableAdapter
import app.cart.RedeemableProvider
import app.content.SignUpErrorMessages
import app.deals.detail.DealDetailViewModel
import app.deals.detail.ErrorEvent
import app.deals.detail.ShowDealEvent
import app.featureflags.FeatureFlagRepositoryImpl
import app.geofence2.RadarSearchClient
import app.location.LocationCallbacks
import app.location.LocationSettings
import app.location3.NearbyRestaurantChecker
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import app.support.GeocodeHelper
import com.braze.Braze
import com.google.android.gms.common.api.internal.q_2
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.squareup.moshi.Moshi
import deal.redeem.DealTimerController
import kotlinx.coroutines.Dispatchers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import sg.SingleLiveEvent
import stubs.StubServers
import tracking.DealAnalytics

/**
 * M32 redeem in store, through the deal detail screen's DealDetailViewModel as the graph builds it
 * (slot 16). Tapping "redeem in restaurant" without location permission asks for it (ErrorEvent);
 * while a redeemed deal is still counting down, the tap shows that deal instead of redeeming again.
 */
// The manifest's Application is not in the build yet: the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealDetailRedeemTest {

    companion object {
        private lateinit var servers: StubServers

        /**
         * Runs once for the class, before any test, so the server addresses are set before the
         * test body builds its clients.
         */
        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering", "content"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("server.content.url", servers.url("content"))
        }

        /**
         * The properties are cleared before the servers close, so later test classes do not pick
         * up the addresses of closed servers.
         */
        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("server.content.url")
            servers.close()
        }
    }

    private val deal = Redeemable(
        "ref-D1", "D1", "Free Blizzard", "https://img.example/blizzard.png", "DQ-1111", "A treat on us", 0,
        Redeemable.RedeemableType.Deal(null, null),
    )

    @Test
    fun redeemInRestaurantAsksForLocationOrShowsTheRunningDeal() {
        val app: Application = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("deal-detail-test", Context.MODE_PRIVATE)
        val appPreferences = AppPreferences(preferences)
        val locale = LocaleProviderImpl(appPreferences)
        // Content API client built against the content server's address; this one instance serves
        // both the CMS and coupon repositories.
        val content = Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GraphQlApi::class.java)
        // No sign-in happens in this test: no tokens are saved before the view model is built.
        val accounts = testUserRepository(OrderClient.authApiService(OrderClient.httpClient()), OrderClient.apolloClient(), preferences)
        val loyalty = LoyaltyRewardsRepository(
            ApolloRepository(OrderClient.apolloClient()), SharedPreferenceManager(preferences), accounts, EmptyStateHolder(),
        )
        // One checker instance goes to both the locator and the view model, so the permission the
        // tap checks and the one a nearby search would use come from the same object.
        val checker = NearbyRestaurantChecker(
            app, LocationSettings(app), appPreferences, LocationCallbacks(), Dispatchers.IO,
        )
        // The same DealAnalytics instance fills the three analytics parameters below.
        val analytics = DealAnalytics(
            DealEventFactory(ConfigurableAdapter(accounts), RedeemableProvider(loyalty)),
            AnalyticsBridge(Braze.getInstance(app), locale),
        )
        // Kept in a local so the test can start the countdown after the view model exists.
        val timer = DealTimerController()
        // Saved state carries the deal under detailDeal and fromCart as false. The cart
        // repository's restaurant lookup throws, so any path here that needs a restaurant fails
        // this test.
        val viewModel = DealDetailViewModel(
            SingleLiveEvent(),
            SavedStateHandle(mapOf("detailDeal" to deal, "fromCart" to false)),
            FeatureFlagRepositoryImpl { null },
            CmsContentRepository(content, locale),
            CartRepository(OrderClient.apolloClient(), preferences, { _, _ -> error("no restaurant") }),
            loyalty,
            CouponRepository(content, locale, SupportedHandoffMethodsStore(preferences)),
            FeatureHelper(),
            analytics, analytics, analytics,
            RestaurantLocator(
                AmenitiesRepository(OrderClient.apolloClient()), checker,
                RadarSearchClient(checker, io.radar.sdk.Radar), GeocodeHelper(app), Dispatchers.IO,
            ),
            checker,
            timer,
            locale,
            q_2(0),
            q_2(0),
            SignUpErrorMessages(app),
        )
        // Runs the work the view model posted to the main looper during construction, so uiState
        // holds the deal before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(deal, viewModel.uiState.value.deal)
        assertFalse(viewModel.uiState.value.isDealApplied)

        // No location permission: the screen is asked to request it, nothing is redeemed.
        viewModel.onRedeemClicked()
        // The whole queue is compared, so any extra event would fail here.
        assertEquals(listOf(ErrorEvent), viewModel.pendingEventsFlow.value)
        // Without this, the queue would still hold ErrorEvent and the next check would see two
        // events.
        viewModel.removeEvent(ErrorEvent)

        // A deal redeemed a moment ago is still on its fifteen minutes: the tap shows it.
        timer.start(deal)
        // Lets the timer's started state reach the view model before the tap.
        shadowOf(Looper.getMainLooper()).idle()
        // Permission is still missing, yet the answer is ShowDealEvent, so a running countdown for
        // this deal is checked before permission.
        viewModel.onRedeemClicked()
        assertEquals(listOf(ShowDealEvent), viewModel.pendingEventsFlow.value)
    }
}
