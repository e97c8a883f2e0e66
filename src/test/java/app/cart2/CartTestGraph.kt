package app.cart2

import app.account.testUserRepository
import android.content.Context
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
import app.auth.RadarManualFireHandler
import app.auth4.OrderClient
import app.coupon.CouponViewModel
import app.livedata.SingleEventLiveData
import app.location3.NearbyRestaurantChecker
import app.menu2.Menu
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import app.storetime.AvailabilityStatus
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import org.robolectric.RuntimeEnvironment
import preferences.SharedPreferenceManager
import retrofit2.Retrofit

/**
 * The cart tests' CartViewModel, built as the graph builds it, with its cart repository on the ordering API's
 * stand-in (server.ordering.url). One a test: its Apollo client is its own. Collaborators the tested paths never
 * reach (coupons, messaging, navigation, the checkout, coupon, favorite and order trackers, distance, the
 * experiment) are allocated without running their constructors, the radar check with only the cart and location it
 * reads before checkout; the view model gets through its constructor only
 * what these paths read (user, cart, favorites, rewards, the disclaimer preferences, the coupon results, the id
 * clock). The cart tracker's removal event is built inside a try that only logs its failure; as the graph builds the
 * trackers today, it holds no event factory.
 */
internal class CartTestGraph {

    val context: Context get() = RuntimeEnvironment.getApplication()
    val client by lazy { OrderClient.apolloClient() }

    private val unsafe by lazy {
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    }

    inline fun <reified T> untouched(): T = allocate(T::class.java) as T

    fun allocate(type: Class<*>): Any = unsafe.allocateInstance(type)

    /**
     * The view model over the preferences file [name] and its cart repository; [location] gives its location
     * service over the app's preferences (none reached when not given).
     */
    fun viewModel(
        name: String,
        location: ((AppPreferences) -> NearbyRestaurantChecker)? = null,
    ): Pair<CartViewModel, CartRepository> {
        val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val appPreferences = AppPreferences(preferences)
        val accounts = testUserRepository(OrderClient.authApiService(), client, preferences)
        val carts = CartRepository(client, preferences, { id, _ -> restaurant(id) to Menu(emptyList()) })
        val locale = LocaleProviderImpl(appPreferences)
        val locationService = location?.invoke(appPreferences)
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
            untouched(), untouched(), radar(carts, locationService),
            FeatureHelper(),
            locationService ?: untouched(),
            appPreferences,
            CouponViewModel(untouched()),
            untouched(),
        )
        return viewModel to carts
    }

    /** The radar check of the checkout over [carts] and [location] (its fallback check reads only these two). */
    private fun radar(carts: CartRepository, location: NearbyRestaurantChecker?) =
        (allocate(RadarManualFireHandler::class.java) as RadarManualFireHandler).also { radar ->
            for ((name, value) in listOf("cartRepository" to carts, "userLocationService" to location)) {
                RadarManualFireHandler::class.java.getDeclaredField(name).apply { isAccessible = true }.set(radar, value)
            }
        }

    /** A pickup restaurant (open, drive-thru, no delivery) under [id]. */
    fun restaurant(id: String) = Restaurant(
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
}
