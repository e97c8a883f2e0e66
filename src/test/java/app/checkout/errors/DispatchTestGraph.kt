/*
 * Builds a DispatchRestaurantViewModel with real repositories over an Apollo client and a Retrofit
 * content API, both aimed at the URLs the test classes set up. selection() gets a session for a
 * test account, saves its tokens and reads the account's first saved delivery address. It seeds
 * the view model's SavedStateHandle with that address. It returns the view model together with the
 * CartRepository it writes to and the address, so tests can inspect carts after acting.
 * displayModel and restaurant produce fixtures sharing one id, street and coordinate scheme.
 */
package app.checkout.errors

import app.account.testUserRepository
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import app.account.CartRepository
import app.account.DispatchFeeDisclaimerPreferenceManager
import app.account.DispatchFeeDisclaimerRepository
import app.account.DispatchRepository
import app.account.LocaleProviderImpl
import app.analytics.TaggedTask
import app.auth.RaldaNoUseCase
import app.auth3.CatalogRepository
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.featureflags.FeatureFlagRepositoryImpl
import app.livedata.SingleEventLiveData
import app.menu2.Menu
import app.preferences.SharedPreferenceManager
import app.restaurant.AvailabilityStatus
import app.restaurant.DistanceUnits
import app.restaurant.MapIconType
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import app.storetime.AvailabilityStatus as StoreAvailability
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The delivery restaurant selection tests' DispatchRestaurantViewModel, built as graph slot 24 builds it, over the
 * ordering and content APIs' stand-ins (server.ordering.url, server.content.url), for a signed-in fan's saved address.
 */
internal class DispatchTestGraph {

    /** The fan's selection screen: the view model as slot 24 builds it, its cart repository and the saved address. */
    class Selection(
        val viewModel: DispatchRestaurantViewModel,
        val cartRepository: CartRepository,
        val savedAddress: com.selnonex.dairyqueen.common.domain.dispatch.UserDispatchAddressModel,
    )

    /**
     * fan@example.com signed in (its tokens saved), the first of its saved delivery addresses, and the selection's
     * view model for it; [restaurants] are the ones the address search handed on (none when null).
     */
    fun selection(preferencesName: String, restaurants: Array<RestaurantDisplayModel>? = null): Selection {
        /**
         * Named by the caller, so the state the repositories keep in preferences stays apart
         * between tests that use different names.
         */
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        val http = OrderClient.httpClient()
        /**
         * The auth service and the Apollo client share this http client.
         */
        val apollo = OrderClient.apolloClient(http)
        val accounts = testUserRepository(OrderClient.authApiService(http), apollo, preferences)
        /**
         * The session's tokens are saved before the address lookup. bffToken and refreshToken are
         * forced with !!, so a session without them fails setup here.
         */
        val session = runBlocking { accounts.requestPasswordReset("fan@example.com", "Password1!") }
        runBlocking { accounts.saveAuthTokens(
            session.loyaltyAuthenticationToken, session.checkoutAccessToken, session.loyaltyAccessToken,
            session.bffToken!!, session.refreshToken!!,
        ) }
        /**
         * The locale provider reads the same preferences through AppPreferences and is shared by
         * both repositories that take it.
         */
        val localeProvider = LocaleProviderImpl(AppPreferences(preferences))
        /**
         * The content API is a plain Retrofit interface with a Moshi converter, built on
         * main.ServerUrls.content.
         */
        val content = Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GraphQlApi::class.java)
        val dispatchRepository = DispatchRepository(
            CatalogRepository(apollo), content, localeProvider, SharedPreferenceManager(preferences),
        )
        /**
         * Throws if the token or the address list is null, or if the list is empty. The first
         * address is used both as recentAddress and for the built DispatchAddressModel.
         */
        val savedAddress = runBlocking { dispatchRepository.getUserDispatchAddresses(session.checkoutAccessToken!!) }!!.first()
        /**
         * The lambda answers every restaurant id with the restaurant fixture and an empty Menu, so
         * carts created at any id resolve to a delivering restaurant.
         */
        val cartRepository = CartRepository(apollo, preferences, { id, _ -> restaurant(id) to Menu(emptyList()) })
        /**
         * The disclaimer preferences use one fixed file for every selection() call, unlike the
         * caller-named file above.
         */
        val disclaimers = DispatchFeeDisclaimerRepository(
            content, localeProvider,
            DispatchFeeDisclaimerPreferenceManager(
                RuntimeEnvironment.getApplication().getSharedPreferences("dispatch-selection-disclaimer", Context.MODE_PRIVATE),
            ),
        )
        /**
         * One CartCreationUseCase serves both of the view model's use-case parameters below.
         */
        val useCase = CartCreationUseCase(dispatchRepository, cartRepository, disclaimers, AppPreferences(preferences), 0)
        /**
         * The state is fixed as "MN", and the coordinates and country match displayModel and
         * restaurant. addressFirstLine fills both the first and the fifth field.
         */
        val address = DispatchAddressModel(
            savedAddress.addressFirstLine, savedAddress.city, "MN", savedAddress.zip, savedAddress.addressFirstLine,
            44.98, -93.26, "US",
        )
        /**
         * The handle always holds dispatchAddress and recentAddress. dispatchRestaurants is added
         * only for a non-null array; otherwise the map plus emptyMap leaves it out.
         */
        val viewModel = DispatchRestaurantViewModel(
            SingleEventLiveData(),
            SavedStateHandle(
                mapOf<String, Any>("dispatchAddress" to address, "recentAddress" to savedAddress) +
                    (restaurants?.let { mapOf("dispatchRestaurants" to it) } ?: emptyMap()),
            ),
            useCase, useCase, RaldaNoUseCase(cartRepository), FeatureHelper(),
            TaggedTask("search", null, null), TaggedTask("distance", null, null),
            q_2(cartRepository, null), cartRepository, FeatureFlagRepositoryImpl(),
        )

        /**
         * The address returned is the saved model, not the built DispatchAddressModel, so tests
         * compare carts against its addressFirstLine.
         */
        return Selection(viewModel, cartRepository, savedAddress)
    }

    /** A delivery restaurant card under [id] as the address search lists it. */
    fun displayModel(id: String) = RestaurantDisplayModel(
        restaurantId = id, locationId = "l1", distance = "1.0", distanceUnits = DistanceUnits.Miles,
        storeNumber = "101", address = "1 Main St", cityStateProvince = "Minneapolis, MN", postalCode = "55401",
        country = DqAppCountry.US, stateProvince = "MN", restaurantType = null, nickName = null,
        isFavorite = false, availabilityStatus = AvailabilityStatus.ITPOpen, isAvailableForMobileOrdering = true,
        openStatus = RestaurantDisplayModel.OpenStatus.Unknown,
        dispatchOpenStatus = RestaurantDisplayModel.OpenStatus.Unknown,
        dineInOpenStatus = RestaurantDisplayModel.OpenStatus.Unknown,
        supportsScheduledDelivery = true, lat = 44.98, lng = -93.26, mapIconType = MapIconType.Favorite,
    )

    /** A restaurant under [id] that delivers (dispatch open). */
    fun restaurant(id: String) = Restaurant(
        restaurantId = id, locationId = "l1", storeNo = "101", name = "Main St", nickName = null,
        address1 = null, address2 = null, address3 = "1 Main St", address4 = null, city = "Minneapolis",
        stateProvince = "MN", postalCode = "55401", country = "US", latLng = LatLng(44.98, -93.26),
        storeMenuType = 0, phone = null, utcOffset = -6f, conceptType = null, advanceOrderDays = 0,
        availabilityStatus = StoreAvailability.entries.first(), storeStatus = StoreStatus.Open,
        dispatchStatus = StoreStatus.Open, dineInStatus = StoreStatus.Closed, availabilityMessage = null,
        googleStaticMapUrl = null, onlineOrderingFlag = true, canPickup = true, isAvailableFlag = true,
        elveTroFlag = false, driveThruFlag = false, breakfastFlag = false, cakesFlag = false,
        creditCardsFlag = true, giftCardsFlag = false, deliveryFlag = true, dispatchEnabled = true,
        dineInFlag = false, mtdFlag = false, temporarilyClosedFlag = false, supportsSplitPayments = null,
        supportsManualFire = null, supportsScheduledDelivery = null, distance = 1f, distanceType = "mi",
        oloCalendars = null, iDQCalendars = null, amenities = null, webLinks = null,
        supportedTimeModes = null, labels = null, specials = null,
    )
}
