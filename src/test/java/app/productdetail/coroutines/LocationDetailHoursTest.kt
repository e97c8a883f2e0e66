/*
 * Builds LocationDetailViewModel with real repositories pointed at the ordering and content
 * servers StubServers runs for the class, and checks the restaurant's hours groups and the amenity
 * list. The restaurant is fetched once through AmenitiesRepository and handed to the view model
 * through SavedStateHandle. The test then pumps the main looper until hoursFlow holds amenities,
 * and compares the view model's hours groups with the restaurant's calendars in order.
 */
package app.productdetail.coroutines

import app.account.testUserRepository
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import app.account.AmenitiesRepository
import app.account.CartRepository
import app.account.LocaleProviderImpl
import app.analytics.UserProfileSync
import app.analytics3.AnalyticsBridge
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.common2.CaseDispatcher
import app.dispatch7.TypedDispatcher
import app.livedata.SingleEventLiveData
import app.location.LocationCallbacks
import app.location.LocationSettings
import app.location3.NearbyRestaurantChecker
import app.menu.MenuRepository
import app.session5.SessionStoreProvider
import app.session5.SessionStoreProviders
import app.settings3.AppPreferences
import com.braze.Braze
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.selnonex.dairyqueen.production.R
import kotlinx.coroutines.Dispatchers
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
 * A restaurant's detail (M27) through the app's own LocationDetailViewModel: a restaurant of the ordering API's
 * stand-in shows one hours group per calendar, titled by its calendar type, and the amenity definitions the
 * detail screen lists come from the content server's stand-in (contentType Amenity, read with the content
 * client's serializer).
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationDetailHoursTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering", "content"))
            // The ordering address goes under two property names; both are cleared after the
            // class.
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("app.server.ordering", servers.url("ordering"))
            System.setProperty("server.content.url", servers.url("content"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("app.server.ordering")
            System.clearProperty("server.content.url")
            servers.close()
        }
    }

    @Test
    fun theRestaurantsHoursAndTheAmenityDefinitionsAreShown() {
        val app: Application = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("location-detail-test", Context.MODE_PRIVATE)
        val appPreferences = AppPreferences(preferences)
        val locale = LocaleProviderImpl(appPreferences)
        // The content API is built here: Retrofit at the content server URL, with a Moshi
        // converter from the session store's serializer, passed into AmenitiesRepository.
        val content = Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(SessionStoreProviders.provideSerializer(SessionStoreProvider())))
            .build()
            .create(GraphQlApi::class.java)
        val amenities = AmenitiesRepository(OrderClient.apolloClient(), content)
        val accounts = testUserRepository(OrderClient.authApiService(OrderClient.httpClient()), OrderClient.apolloClient(), preferences)
        val checker = NearbyRestaurantChecker(app, LocationSettings(app), appPreferences, LocationCallbacks(), Dispatchers.IO)
        // The restaurant lookup lambda throws "no restaurant" if it is called, failing the test.
        val carts = CartRepository(OrderClient.apolloClient(), preferences, { _, _ -> error("no restaurant") })
        val bridge = AnalyticsBridge(Braze.getInstance(app), locale)
        // Fetched before the view model is built, because it goes into the SavedStateHandle under
        // keyDetailRestaurant.
        val restaurant = runBlocking { amenities.fetchRestaurant("1001") }

        val viewModel = LocationDetailViewModel(
            SingleEventLiveData(),
            SavedStateHandle(mapOf("keyDetailRestaurant" to restaurant)),
            amenities,
            accounts,
            appPreferences,
            carts,
            bridge,
            MenuRepository({ _, _ -> error("no restaurant") }, carts),
            TypedDispatcher(carts),
            RestaurantDisplayMapper(CaseDispatcher(6), locale, checker, accounts),
            UserProfileSync(bridge),
            CaseDispatcher(27),
        )
        // The amenity definitions load on the view model's scope.
        val deadline = System.currentTimeMillis() + 20_000
        // Loops until hoursFlow is non-empty or 20 s pass; on timeout the loop just ends and the
        // assertions below fail.
        while (viewModel.hoursFlow.value.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // Only the first calendars.size groups are compared, in calendar order, so any groups
        // after them go unchecked.
        val groups = viewModel.state.value.restaurantHours
        val calendars = restaurant.calendars.orEmpty()
        assertEquals(calendars.map { it.calendarType.titleRes }, groups.take(calendars.size).map { it.typeRes })
        // The fetched restaurant must have a drive-thru calendar, so the title comparison covers
        // that case.
        assertTrue(calendars.any { it.calendarType.titleRes == R.string.restaurant_hour_drivethru })
        val shown = viewModel.hoursFlow.value
        assertTrue(shown.any { it.title == "Drive-thru" && it.displayName == "Drive-thru" })
        // Every amenity shown must be filterable and have an icon; the any() check above has
        // already failed if the list is empty.
        assertTrue(shown.all { it.showInFilters && it.iconImg.isNotEmpty() })
    }
}
