/*
 * Builds a DineInViewModel by hand the way the app's graph would, plus the cart repositories and
 * restaurant fixtures that the dine-in tests pass into it. A test calls carts first and then
 * viewModel with that repository, so the test and the view model read and write the same cart.
 * Inside viewModel, a single NearbyRestaurantChecker is shared by the RestaurantLookup, its
 * RadarSearchClient and the RestaurantDisplayMapper, so all three see the same location state. One
 * SharedPreferences file backs the checker, the ApiClient and the locale provider.
 */
package app.dinein

import app.account.testUserRepository
import android.content.Context
import app.account.AccountRepository
import app.account.AmenitiesRepository
import app.account.CartRepository
import app.account.LocaleProviderImpl
import app.auth4.OrderClient
import app.common2.CaseDispatcher
import app.geofence2.RadarSearchClient
import app.livedata.SingleEventLiveData
import app.location.LocationCallbacks
import app.location.LocationSettings
import app.location3.NearbyRestaurantChecker
import app.menu2.Menu
import app.menu2.Menu2
import app.settings3.AppPreferences
import app.storetime.AvailabilityStatus
import carts.ApiClient
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import errors.UserErrorMessageProvider
import identity.IdGenerator
import io.radar.sdk.Radar
import kotlinx.coroutines.Dispatchers
import org.robolectric.RuntimeEnvironment

/**
 * The dine-in tests' DineInViewModel, built as the graph builds it, with its cart repository and carts API on the
 * ordering API's stand-in (server.ordering.url), and the restaurants they play (dine-in open, in Minneapolis).
 */
internal class DineInTestGraph {

    /**
     * This is a getter rather than a stored value, so each builder call reads the application
     * Robolectric made for the running test and never keeps one from an earlier test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Menu takes a list of entries; here it has none, and nothing in this class reads the value.
     */
    val menu: Menu2 = Menu(emptyList())

    /**
     * The caller supplies the cart repository so it can inspect the same cart the view model
     * changes. The same source goes to the ApiClient, so both agree on the restaurant.
     */
    fun viewModel(carts: CartRepository, source: CartRepository.RestaurantSource): DineInViewModel {
        // Every view model built here reuses the same "dine-in-test" preferences file, so values
        // one build stores are visible to the next build in the same test.
        val preferences = AppPreferences(context.getSharedPreferences("dine-in-test", Context.MODE_PRIVATE))
        // This one HTTP client is passed to both the auth service and the Apollo client that
        // testUserRepository uses.
        val http = OrderClient.httpClient()
        val accounts = testUserRepository(
            OrderClient.authApiService(http),
            OrderClient.apolloClient(http),
            context.getSharedPreferences("dine-in-accounts", Context.MODE_PRIVATE),
        )
        // Created once and handed to the lookup, the Radar search client and the display mapper
        // below, so they share the same checker instance.
        val checker = NearbyRestaurantChecker(
            context, LocationSettings(context), preferences, LocationCallbacks(), Dispatchers.IO,
        )
        // This is the same lookup wiring the geofence lookup test builds. The Radar search client
        // wraps the same checker the lookup is given.
        val lookup = RestaurantLookup(checker, AmenitiesRepository(OrderClient.apolloClient()), RadarSearchClient(checker, Radar))
        // The arguments follow the constructor's order: the event live data first, then the
        // lookup, the carts, the carts API client, the id generator, the display mapper and the
        // error messages.
        return DineInViewModel(
            SingleEventLiveData(),
            lookup,
            carts,
            ApiClient(carts, source, preferences),
            IdGenerator(),
            RestaurantDisplayMapper(CaseDispatcher(6), LocaleProviderImpl(preferences), checker, accounts),
            UserErrorMessageProvider(context),
        )
    }

    /**
     * Each name selects its own SharedPreferences file, so two repositories made with different
     * names keep their stored carts apart.
     */
    fun carts(name: String, source: CartRepository.RestaurantSource) = CartRepository(
        OrderClient.apolloClient(),
        context.getSharedPreferences(name, Context.MODE_PRIVATE),
        source,
    )


    /** A restaurant under [id] as the dine-in sheet finds it (its dine-in open). */
    fun restaurant(id: String) = Restaurant(
        restaurantId = id, locationId = "l$id", storeNo = id, name = "Store $id", nickName = null,
        address1 = null, address2 = null, address3 = "100 Main St", address4 = null, city = "Minneapolis",
        stateProvince = "MN", postalCode = "55401", country = "US", latLng = LatLng(44.98, -93.26),
        storeMenuType = 0, phone = null, utcOffset = -6f, conceptType = null, advanceOrderDays = 0,
        availabilityStatus = AvailabilityStatus.entries.first(), storeStatus = StoreStatus.Open,
        dispatchStatus = StoreStatus.Closed, dineInStatus = StoreStatus.Open, availabilityMessage = null,
        googleStaticMapUrl = null, onlineOrderingFlag = true, canPickup = true, isAvailableFlag = true,
        elveTroFlag = false, driveThruFlag = false, breakfastFlag = false, cakesFlag = false,
        creditCardsFlag = true, giftCardsFlag = false, deliveryFlag = false, dispatchEnabled = false,
        dineInFlag = true, mtdFlag = false, temporarilyClosedFlag = false, supportsSplitPayments = null,
        supportsManualFire = null, supportsScheduledDelivery = null, distance = 1f, distanceType = "mi",
        oloCalendars = null, iDQCalendars = null, amenities = null, webLinks = null,
        supportedTimeModes = null, labels = null, specials = null,
    )
}
