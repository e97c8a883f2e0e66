/*
 * Builds the rewards view model by hand from real repositories and HTTP clients aimed at local
 * stub servers, signs a fan in, then starts the model and polls its state flow until the loaded
 * list, points, header and a pending event are all present. The companion starts the ordering and
 * content servers once for the class and publishes their URLs as system properties before any
 * client below is created. The saved-state rewardId is expected to turn into exactly one detail
 * event for that reward once loading is done.
 */
package app.rewards

import app.account.testUserRepository
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import app.account.CmsContentRepository
import app.account.CouponRepository
import app.account.EmptyStateHolder
import app.account.LocaleProviderImpl
import app.account.LoyaltyRewardsRepository
import app.account.SupportedHandoffMethodsStore
import app.analytics.RewardsViewTracker
import app.auth3.ApolloRepository
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.livedata.SingleEventLiveData
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * M33 rewards list, opened from a reward's deep link: the rewards screen's view model (graph slot
 * app.rewards.RewardsViewModel) over the ordering API's and the content server's stand-ins shows the
 * signed-in fan's rewards split into those the points reach and the others, the fan's points and the
 * content server's header, and then opens the linked reward's detail.
 */
// The manifest's Application is not in the build yet: the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardsListTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Set before the servers start and cleared only after the URL properties, so it holds
            // for the servers' whole life in this class.
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering", "content"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("server.content.url", servers.url("content"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // Clearing the properties keeps later test classes in the same JVM from reading URLs
            // of servers that are about to close.
            System.clearProperty("server.ordering.url")
            System.clearProperty("server.content.url")
            System.clearProperty("stub.ordering.mfa")
            servers.close()
        }
    }

    // The screen tracker is never used by the list (allocated without its constructor).
    private val unsafe by lazy {
        // theUnsafe is a private static field, so it is made accessible and read with a null
        // receiver.
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    }

    @Test
    fun aRewardLinkListsTheRewardsAndOpensThatRewardsDetail() {
        val app: Application = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("rewards-list-test", Context.MODE_PRIVATE)
        // The same HTTP client is passed to both the Apollo client and the auth API service.
        val http = OrderClient.httpClient()
        val apollo = OrderClient.apolloClient(http)
        val accounts = testUserRepository(OrderClient.authApiService(http), apollo, preferences)
        // The returned session's tokens are stored next and only then is the user refreshed; the
        // two tokens read with !! must be non-null or the test fails here.
        val session = runBlocking { accounts.requestPasswordReset("fan@example.com", "Password1!") }
        runBlocking { accounts.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        ) }
        runBlocking { accounts.refreshUser(true) }
        // One preferences file backs the account, loyalty, locale and coupon objects, so they all
        // share the stored state.
        val loyalty = LoyaltyRewardsRepository(
            ApolloRepository(apollo), SharedPreferenceManager(preferences), accounts, EmptyStateHolder(),
        )
        val locale = LocaleProviderImpl(AppPreferences(preferences))
        // The content API is a Retrofit service with a default Moshi converter on the content
        // server's URL; the same instance serves both coupons and CMS content.
        val content = Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GraphQlApi::class.java)

        // The saved state carries rewardId "R2", the linked reward that the detail event checked
        // below must name.
        val viewModel = RewardsViewModel(
            SavedStateHandle(mapOf("rewardId" to "R2")),
            FeatureHelper(),
            RewardsForUser(loyalty),
            unsafe.allocateInstance(RewardsViewTracker::class.java) as RewardsViewTracker,
            CouponRepository(content, locale, SupportedHandoffMethodsStore(preferences)),
            SingleEventLiveData(),
            CmsContentRepository(content, locale),
            loyalty,
            accounts,
        )
        // The screen collects its state while it is shown.
        var state: State? = null
        // Dispatchers.Main runs on Robolectric's paused main looper, so the collector only starts
        // and state only changes while the loop below idles it.
        val collecting = CoroutineScope(Dispatchers.Main).launch { viewModel.screenState.collect { state = it } }
        // start() begins loading; the collector launched above has not run yet and first runs at
        // the first idle below.
        viewModel.start()
        // Up to 100 rounds of idling plus a 50 ms sleep, about 5 s, let network work on other
        // threads finish and post back; the loop stops early once every field the assertions need
        // is set.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val shown = state
            if (shown != null && !shown.loading && shown.headerTitle != null && shown.userPoints > 0 &&
                viewModel.events.value.isNotEmpty()) break
            Thread.sleep(50)
        }
        collecting.cancel()

        // If no state was ever emitted before the loop gave up, state is still null and the test
        // fails here.
        val shown = state!!
        assertFalse(shown.loading)
        // With 400 points, R1 is the only reward in userRewards, and R2 and R3 land in
        // unavailableRewards in that order.
        assertEquals(listOf("R1"), shown.userRewards.map { it.id })
        assertEquals(listOf("R2", "R3"), shown.unavailableRewards.map { it.id })
        assertEquals(400, shown.userPoints)
        assertEquals("Your rewards", shown.headerTitle)
        assertEquals("Spend points on free treats.", shown.headerDescription)
        // single() fails if no event or more than one arrived; the detail opened is the linked R2
        // even though the points do not reach it.
        val detail = viewModel.events.value.single() as ViewRewardDetail
        assertEquals("R2", detail.reward.id)
        assertNotNull(detail.label)
    }
}
