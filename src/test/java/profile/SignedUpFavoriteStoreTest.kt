/*
 * Signs up a new account against a stub ordering server with a chosen store, then builds
 * ProfileViewModel on the same repository and checks that it loads that store as the profile's
 * restaurant. The companion runs one server for the class. The test saves the sign-up tokens
 * before building the view model and never calls a load method itself. It then pumps the main
 * looper until the view model's user appears.
 */
package profile

import app.account.testUserRepository
import android.app.Application
import android.content.Context
import android.os.Looper
import app.account.AccountRepository
import app.account.AmenitiesRepository
import app.account.LocaleProviderImpl
import app.analytics.UserProfileSync
import app.analytics3.AnalyticsBridge
import app.auth4.OrderClient
import app.camera.CameraSettings
import app.common2.CaseDispatcher
import app.dispatch9.DispatchHolder
import app.livedata.SingleEventLiveData
import app.location.LocationCallbacks
import app.location.LocationSettings
import app.location3.NearbyRestaurantChecker
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import auth.result.SuccessState
import com.braze.Braze
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers
import java.time.Duration

/**
 * Sign-up (M15) then edit profile (M40): the store a new fan picks on sign-up (sent as the account's favorite
 * location) is the favorite the profile loads (read from the account's favorite store field), against the
 * ordering API's stand-in.
 */
// The manifest's Application is not in the build yet: the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SignedUpFavoriteStoreTest {

    /**
     * One server for the whole class, started before and closed after all its tests.
     */
    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering"))
            // Set after start because the server's URL only exists once it is up.
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            servers.close()
        }
    }

    @Test
    fun theStorePickedOnSignUpIsTheProfilesFavorite() {
        val app: Application = RuntimeEnvironment.getApplication()
        // A preferences file named for this test keeps its saved state apart from the other tests'
        // files.
        val preferences = app.getSharedPreferences("signed-up-favorite-test", Context.MODE_PRIVATE)
        val http = OrderClient.httpClient()
        val apollo = OrderClient.apolloClient(http)
        val accounts = testUserRepository(OrderClient.authApiService(http), apollo, preferences)
        // Lakeside, picked on the sign-up form by its location id.
        val created = runBlocking {
            // The sign-up fields are passed positionally; "L41002" is the store the later
            // assertion expects back.
            accounts.login(
                "US", "picked.fan@example.com", "Password1!", "Sam", "Cone", "", "5555550123", "0704",
                false, true, "L41002", false, false,
            )
        }
        // The cast throws ClassCastException on any result other than SuccessState, so a failed
        // sign-up stops the test here.
        val info = (created as SuccessState).authInfo
        // Saved before the view model exists. The view model starts its load on construction,
        // since nothing later asks it to.
        runBlocking { accounts.saveAuthTokens(
            info.loyaltyAuthenticationToken, info.checkoutAccessToken, info.loyaltyAccessToken,
            info.bffToken, info.refreshToken,
        ) }

        val appPreferences = AppPreferences(preferences)
        val locale = LocaleProviderImpl(appPreferences)
        val checker = NearbyRestaurantChecker(app, LocationSettings(app), appPreferences, LocationCallbacks(), Dispatchers.IO)
        val viewModel = ProfileViewModel(
            SingleEventLiveData(), accounts, AmenitiesRepository(apollo), appPreferences,
            UserProfileSync(AnalyticsBridge(Braze.getInstance(app), locale)), FeatureHelper(), CameraSettings(),
            CaseDispatcher(6), RestaurantDisplayMapper(CaseDispatcher(6), locale, checker, accounts), DispatchHolder(26, null, null),
        )
        // Up to 100 rounds, each advancing the looper 20 ms and sleeping 50 ms. It breaks as soon
        // as a user is loaded and does not fail on timeout; a null user surfaces in the assertions
        // below.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (viewModel.uiState.value.user != null) break
            Thread.sleep(50)
        }

        assertEquals("Sam", viewModel.uiState.value.user?.firstName)
        // The restaurant comes from the account's stored favorite, so it matches the id given at
        // sign-up.
        assertEquals("L41002", viewModel.uiState.value.restaurant?.locationId)
    }
}
