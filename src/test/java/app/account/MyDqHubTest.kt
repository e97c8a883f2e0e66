/*
 * Builds the account hub's view model over clients wired to the ordering server started for the
 * class, signs a fan in, and checks that the hub's state shows that fan and the points balance.
 * The account repository's saved tokens are what the loyalty refresh and the view model's load
 * use, so sign-in must come first. The test collects the state flow while it idles the main looper
 * in a polling loop, because the load finishes on the main dispatcher. A last part drives the
 * fragment's screen-content handler twice and checks that the two queued events get distinct ids.
 */
package app.account

import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.auth3.ApolloRepository
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.common2.CaseDispatcher
import app.datastore.DataStoreHolder
import app.dispatch.TaskDispatcher
import app.dispatch7.TaggedDelegate
import app.dispatch9.DispatchHolder
import app.featureflags.FeatureFlagRepositoryImpl
import app.livedata.SingleEventLiveData
import app.renlavik.MyDqResultEvent
import app.renlavik.MyDqScreenContent
import app.renlavik.MyDqViewModel
import app.renlavik.UserPointsState
import app.runtime.FeatureHelper
import app.session.SessionDataSource
import app.session.SessionTokenManager
import app.settings3.AppPreferences
import com.selnonex.dairyqueen.features.mydq.MyDqFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.SharedPreferenceManager
import retrofit2.Retrofit
import stubs.StubServers

/**
 * M39 account hub: the view model the graph builds for it (slot 46) loads the signed-in fan when it opens and
 * shows the fan with the loyalty points balance, from the ordering API's stand-in.
 */
// The manifest's Application is not in the build yet: the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyDqHubTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Set before StubServers.start and cleared in stopServers, so the property stays in
            // place for the whole class.
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
            // Set only after start, because the server's URL is known only then; the clients built
            // in the test read it.
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("stub.ordering.mfa")
            servers.close()
        }
    }

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun theHubShowsTheSignedInFanWithThePointsBalance() {
        val preferences = context.getSharedPreferences("my-dq-hub-test", Context.MODE_PRIVATE)
        val http = OrderClient.httpClient()
        val apollo = OrderClient.apolloClient(http)
        val accounts = testUserRepository(OrderClient.authApiService(http), apollo, preferences)
        // The returned session's tokens are saved next; bffToken and refreshToken must be
        // non-null, or the !! fails the test here.
        val session = runBlocking { accounts.requestPasswordReset("fan@example.com", "Password1!") }
        runBlocking { accounts.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        ) }
        val loyalty = LoyaltyRewardsRepository(
            ApolloRepository(apollo), SharedPreferenceManager(preferences), accounts, EmptyStateHolder(),
        )
        // The refresh fills pointsFlow; the value read right after it is what the hub's state must
        // equal below.
        runBlocking { loyalty.refreshRewardsAndDeals() }
        val points = loyalty.pointsFlow.value
        assertNotNull(points)

        val referrals = FanReferralRepository(
            Retrofit.Builder().baseUrl(servers.url("ordering")).build().create(GraphQlApi::class.java),
            LocaleProviderImpl(AppPreferences(preferences)),
            FanReferralSharedPreferenceManager(preferences),
        )
        val tokens = SessionTokenManager(DataStoreHolder(context, "my_dq_hub_tokens"), FeatureFlagRepositoryImpl())
        val refresh = Retrofit.Builder().baseUrl(servers.url("ordering")).build().create(SessionDataSource::class.java)
        // The cart repository's lambda throws if it is called, so any call to it during the hub's
        // load fails the test.
        val viewModel = MyDqViewModel(
            SingleEventLiveData(), SavedStateHandle(), accounts, DispatchHolder(26, null, null),
            AppPreferences(preferences), CartRepository(apollo, preferences, { _, _ -> error("no cart") }), loyalty,
            CaseDispatcher(27), TaskDispatcher(tokens, refresh), TaggedDelegate(8, referrals, null), FeatureHelper(),
            FeatureFlagRepositoryImpl(),
        )
        // The screen collects the state while it is shown.
        val collecting = CoroutineScope(Dispatchers.Main).launch { viewModel.stateFlow.collect { } }
        var state = viewModel.stateFlow.value as UserPointsState
        // Runs up to 50 rounds of idling the main looper and sleeping 100 ms, about five seconds,
        // and stops as soon as the state has a user; on timeout the loop just ends and the asserts
        // below fail.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            state = viewModel.stateFlow.value as UserPointsState
            if (state.user != null) break
            Thread.sleep(100)
        }
        collecting.cancel()

        // If both ids were null this would still pass, which is why the user is checked for
        // non-null next.
        assertEquals(accounts.userState.value?.id, state.user?.id)
        assertNotNull(state.user)
        assertEquals(points, state.userPoints)

        // Two edit-profile load errors in a row are queued as two events, each with its own id.
        val fragment = MyDqFragment()
        // Sets the backing field of the fragment's lazy viewModel delegate to lazyOf(viewModel),
        // so the fragment hands its calls to this view model.
        MyDqFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.set(fragment, lazyOf(viewModel))
        MyDqScreenContent(fragment, 1)("editProfileLoadError", Bundle())
        MyDqScreenContent(fragment, 1)("editProfileLoadError", Bundle())
        // The set of ids has size 2 only if the two events differ; a reused id would leave one.
        // Any event in the queue that is not a MyDqResultEvent fails the cast.
        assertEquals(2, viewModel.events.value.map { (it as MyDqResultEvent).id }.toSet().size)
    }
}
