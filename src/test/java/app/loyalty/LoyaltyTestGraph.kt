/*
 * Builds, for the reward and deal detail tests, a signed-in fan with a pickup cart, plus the two
 * detail view models wired from that fan's repositories. signedInFanWithCart comes first, and its
 * Fan supplies the shared preferences, accounts, carts and loyalty repository. Each factory then
 * makes its own locale provider, analytics and content API over the same preferences. The calling
 * test must have started the servers and set their address properties before any method here runs.
 * Blocking calls and main-looper idling finish each step before the next begins.
 */
package app.loyalty

import app.account.testUserRepository
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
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
import app.camera.work.AnalyticsTracker
import app.cart.RedeemableProvider
import app.cart3.DeliveryMode
import app.content.SignUpErrorMessages
import app.deals.detail.DealDetailViewModel
import app.featureflags.FeatureFlagRepositoryImpl
import app.geofence2.RadarSearchClient
import app.livedata.SingleEventLiveData
import app.location.LocationCallbacks
import app.location.LocationSettings
import app.location3.NearbyRestaurantChecker
import app.menu2.Menu
import app.rewards.ui.RewardsDetailViewModel
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import app.storetime.AvailabilityStatus
import app.support.GeocodeHelper
import com.braze.Braze
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import com.squareup.moshi.Moshi
import deal.redeem.DealTimerController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.SharedPreferenceManager
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import sg.SingleLiveEvent
import tracking.DealAnalytics

/**
 * The reward and deal detail tests' view models (RewardsDetailViewModel, graph slot 58; DealDetailViewModel, slot 16),
 * built as the graph builds them over the ordering and content APIs' stand-ins (server.ordering.url,
 * server.content.url), and the signed-in fan with a pickup cart they start from.
 */
internal class LoyaltyTestGraph {

    /** The fan's repositories over the preferences file the fan was given. */
    class Fan(
        val app: Application,
        val preferences: SharedPreferences,
        val accounts: AccountRepository,
        val carts: CartRepository,
        val loyalty: LoyaltyRewardsRepository,
    )

    /** fan@example.com signed in (its tokens saved, its user loaded), a pickup cart at 1001, the loyalty repository. */
    fun signedInFanWithCart(preferencesName: String): Fan {
        val app: Application = RuntimeEnvironment.getApplication()
        /**
         * The caller's file name keeps each test's tokens, cart and user apart from other tests'.
         */
        val preferences = app.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        /**
         * One HTTP client is shared by the auth service and the account repository's GraphQL
         * client.
         */
        val http = OrderClient.httpClient()
        val accounts = testUserRepository(OrderClient.authApiService(http), OrderClient.apolloClient(http), preferences)
        /**
         * The helper is not suspending, so each suspend call blocks until it returns, before the
         * next step uses its result.
         */
        val session = runBlocking { accounts.requestPasswordReset("fan@example.com", "Password1!") }
        /**
         * The !! calls throw if the session lacks a bff or refresh token, stopping the test before
         * anything else is built.
         */
        runBlocking { accounts.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        ) }
        /**
         * Loads the signed-in user; the idle after it lets any work this posted to the main looper
         * finish.
         */
        runBlocking { accounts.refreshUser(true) }
        shadowOf(Looper.getMainLooper()).idle()
        /**
         * Store 1001 is both what the cart's restaurant lookup returns and where the pickup cart
         * is created.
         */
        val store = restaurant("1001")
        val carts = CartRepository(OrderClient.apolloClient(), preferences, { _, _ -> store to Menu(emptyList()) })
        runBlocking { carts.createCart(store, Menu(emptyList()), DeliveryMode.PICKUP_INSIDE, null) }
        /**
         * Lets cart work posted to the main looper finish before the loyalty repository is built.
         */
        shadowOf(Looper.getMainLooper()).idle()
        /**
         * Built last, over the same preferences file and account repository the session and cart
         * used.
         */
        val loyalty = LoyaltyRewardsRepository(
            ApolloRepository(OrderClient.apolloClient()), SharedPreferenceManager(preferences), accounts, EmptyStateHolder(),
        )
        return Fan(app, preferences, accounts, carts, loyalty)
    }

    /** The reward detail's view model for [reward], opened from the rewards (not the cart). */
    fun rewardsDetailViewModel(fan: Fan, reward: Redeemable): RewardsDetailViewModel {
        // A locale provider of its own, over the fan's preferences file.
        val appPreferences = AppPreferences(fan.preferences)
        val locale = LocaleProviderImpl(appPreferences)
        // The one analytics object fills both analytics parameters below.
        val analytics = analytics(fan.app, fan.accounts, fan.loyalty, locale)
        // Saved state holds the reward under reward and fromCart as false, the same keys
        // RewardsDetailRoute carries.
        return RewardsDetailViewModel(
            SingleEventLiveData(),
            SavedStateHandle(mapOf("reward" to reward, "fromCart" to false)),
            FeatureFlagRepositoryImpl { null },
            fan.accounts,
            fan.carts,
            fan.loyalty,
            CouponRepository(content(), locale, SupportedHandoffMethodsStore(fan.preferences)),
            FeatureHelper(),
            appPreferences,
            analytics,
            analytics,
            AnalyticsTracker(0, null, null),
            CmsContentRepository(content(), locale),
            locale,
            q_2(0),
            q_2(0),
            SignUpErrorMessages(fan.app),
        )
    }

    /** The deal detail's view model for [deal], opened from the deals (not the cart). */
    fun dealDetailViewModel(
        app: Application,
        preferences: SharedPreferences,
        accounts: AccountRepository,
        carts: CartRepository,
        loyalty: LoyaltyRewardsRepository,
        deal: Redeemable,
    ): DealDetailViewModel {
        val appPreferences = AppPreferences(preferences)
        val locale = LocaleProviderImpl(appPreferences)
        // One content API instance serves both the CMS and coupon repositories.
        val content = content()
        // One checker goes to both the locator and the view model.
        val checker = NearbyRestaurantChecker(
            app, LocationSettings(app), appPreferences, LocationCallbacks(), Dispatchers.IO,
        )
        val analytics = analytics(app, accounts, loyalty, locale)
        // As the graph's callbackHandler() pairs them: the shared cart and the redeemables.
        val applyUseCase = q_2(carts, loyalty)
        // A new DealTimerController is made here and not returned, so the view model starts idle
        // and callers cannot start its countdown. applyUseCase is the same object passed directly
        // and inside the second q_2.
        return DealDetailViewModel(
            SingleLiveEvent(),
            SavedStateHandle(mapOf("detailDeal" to deal, "fromCart" to false)),
            FeatureFlagRepositoryImpl { null },
            CmsContentRepository(content, locale),
            carts,
            loyalty,
            CouponRepository(content, locale, SupportedHandoffMethodsStore(preferences)),
            FeatureHelper(),
            analytics, analytics, analytics,
            RestaurantLocator(
                AmenitiesRepository(OrderClient.apolloClient()), checker,
                RadarSearchClient(checker, io.radar.sdk.Radar), GeocodeHelper(app), Dispatchers.IO,
            ),
            checker,
            DealTimerController(),
            locale,
            applyUseCase,
            q_2(loyalty, applyUseCase),
            SignUpErrorMessages(app),
        )
    }

    /**
     * Makes a new Retrofit client on every call, against the content server's address, with a
     * Moshi converter built with default settings.
     */
    private fun content(): GraphQlApi = Retrofit.Builder()
        .baseUrl(main.ServerUrls.content)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
        .create(GraphQlApi::class.java)

    /**
     * Pairs a deal event factory, which reads the account and loyalty repositories, with a bridge
     * to the app's Braze instance and the locale provider.
     */
    private fun analytics(
        app: Application,
        accounts: AccountRepository,
        loyalty: LoyaltyRewardsRepository,
        locale: LocaleProviderImpl,
    ) = DealAnalytics(
        DealEventFactory(ConfigurableAdapter(accounts), RedeemableProvider(loyalty)),
        AnalyticsBridge(Braze.getInstance(app), locale),
    )

    /** A pickup restaurant (open, no drive-thru, no delivery) under [id]. */
    fun restaurant(id: String) = Restaurant(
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
