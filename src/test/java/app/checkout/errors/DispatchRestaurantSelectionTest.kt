package app.checkout.errors

import android.content.Context
import android.os.Looper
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
import app.cart3.DeliveryMode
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
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * M25 delivery restaurant selection: the signed-in fan picks a delivering restaurant for a saved delivery address;
 * the view model creates the delivery cart there (CreateDispatchBasketWithAddressId on the ordering API's stand-in)
 * and posts the scheduled-cart outcome.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DispatchRestaurantSelectionTest {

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

    private val preferences by lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("dispatch-selection-test", Context.MODE_PRIVATE)
    }

    @Test
    fun choosingARestaurantCreatesTheDeliveryCartForTheSavedAddress() {
        val http = OrderClient.httpClient()
        val apollo = OrderClient.apolloClient(http)
        val accounts = AccountRepository(OrderClient.authApiService(http), apollo, preferences)
        val session = runBlocking { accounts.requestPasswordReset("fan@example.com", "Password1!") }
        accounts.saveAuthTokens(
            session.loyaltyAuthenticationToken, session.checkoutAccessToken, session.loyaltyAccessToken,
            session.bffToken!!, session.refreshToken!!,
        )
        val localeProvider = LocaleProviderImpl(AppPreferences(preferences))
        val content = Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GraphQlApi::class.java)
        val dispatchRepository = DispatchRepository(
            CatalogRepository(apollo), content, localeProvider, SharedPreferenceManager(preferences),
        )
        val savedAddress = runBlocking { dispatchRepository.getUserDispatchAddresses(session.checkoutAccessToken!!) }!!.first()
        val cartRepository = CartRepository(apollo, preferences, { id, _ -> restaurant(id) to Menu(emptyList()) })
        val disclaimers = DispatchFeeDisclaimerRepository(
            content, localeProvider,
            DispatchFeeDisclaimerPreferenceManager(
                RuntimeEnvironment.getApplication().getSharedPreferences("dispatch-selection-disclaimer", Context.MODE_PRIVATE),
            ),
        )
        val useCase = CartCreationUseCase(dispatchRepository, cartRepository, disclaimers, AppPreferences(preferences), 0)
        val address = DispatchAddressModel(
            savedAddress.addressFirstLine, savedAddress.city, "MN", savedAddress.zip, savedAddress.addressFirstLine,
            44.98, -93.26, "US",
        )
        val viewModel = DispatchRestaurantViewModel(
            SingleEventLiveData(),
            SavedStateHandle(mapOf("dispatchAddress" to address, "recentAddress" to savedAddress)),
            useCase, useCase, RaldaNoUseCase(cartRepository), FeatureHelper(),
            TaggedTask("search", null, null), TaggedTask("distance", null, null),
            q_2(cartRepository, null), cartRepository, FeatureFlagRepositoryImpl(),
        )

        viewModel.onScheduleAhead(displayModel("1001"))
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.events.value.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val event = viewModel.events.value.single()
        assertTrue(event.toString(), event is ScheduleDeliveryCartCreationSuccess)
        assertEquals("1001", (event as ScheduleDeliveryCartCreationSuccess).restaurant.restaurantId)
        val cart = cartRepository.currentCart()!!.cart
        assertEquals("1001", cart.restaurantId)
        assertEquals(DeliveryMode.DISPATCH, cart.deliveryMode)
        assertEquals(savedAddress.addressFirstLine, cart.deliveryAddress!!.streetAddress)
    }

    private fun displayModel(id: String) = RestaurantDisplayModel(
        restaurantId = id, locationId = "l1", distance = "1.0", distanceUnits = DistanceUnits.Miles,
        storeNumber = "101", address = "1 Main St", cityStateProvince = "Minneapolis, MN", postalCode = "55401",
        country = DqAppCountry.US, stateProvince = "MN", restaurantType = null, nickName = null,
        isFavorite = false, availabilityStatus = AvailabilityStatus.ITPOpen, isAvailableForMobileOrdering = true,
        openStatus = RestaurantDisplayModel.OpenStatus.Unknown,
        dispatchOpenStatus = RestaurantDisplayModel.OpenStatus.Unknown,
        dineInOpenStatus = RestaurantDisplayModel.OpenStatus.Unknown,
        supportsScheduledDelivery = true, lat = 44.98, lng = -93.26, mapIconType = MapIconType.Favorite,
    )

    private fun restaurant(id: String) = Restaurant(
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
