package app.data

import android.content.Context
import android.content.SharedPreferences
import app.account.OnboardingContentRepository
import app.auth3.GraphQlApi
import app.settings3.AppPreferences
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * The onboarding content of OnboardingContentRepository against the content server's stand-in
 * over real HTTP, through the app's GraphQlApi (Retrofit and the response classes' own Moshi
 * adapters): the onboarding image and the screen deal land in the settings the welcome screen
 * reads; a content address with no GraphQL endpoint fails the request and keeps what was stored.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingContentRepositoryTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("content"))
            System.setProperty("server.content.url", servers.url("content"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.content.url")
            servers.close()
        }
    }

    private val preferences: SharedPreferences by lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("onboarding-content-test", Context.MODE_PRIVATE)
    }

    // The content API client as the app's graph builds it (AppComponent.graphQlApi), without the
    // cache and logging.
    private fun contentApi(baseUrl: String = main.ServerUrls.content): GraphQlApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
        .create(GraphQlApi::class.java)

    @Test
    fun theImageAndTheScreenDealAreStored() = runBlocking {
        val repository = OnboardingContentRepository(contentApi(), AppPreferences(preferences))
        repository.fetchOnboardingImage()
        repository.fetchOnboardingScreenDeal()

        val image = preferences.getString("onboarding_image_url", null).orEmpty()
        assertTrue(image, image.startsWith(main.ServerUrls.content) && image.endsWith("onboarding-1.png"))
        assertTrue(preferences.getString("onboarding_screen_deal_image", null).orEmpty().endsWith("onboarding-deal.png"))
        assertEquals("A free treat is waiting", preferences.getString("onboarding_screen_title", null))
        assertEquals("One per account.", preferences.getString("onboarding_screen_deal_legal_disclaimer", null))
    }

    @Test
    fun aFailedRequestKeepsWhatWasStored() = runBlocking {
        preferences.edit().putString("onboarding_screen_title", "Stored title").commit()
        val repository = OnboardingContentRepository(
            contentApi(main.ServerUrls.content + "missing/"),
            AppPreferences(preferences),
        )
        try {
            repository.fetchOnboardingScreenDeal()
            fail("the request to a missing endpoint succeeded")
        } catch (e: HttpException) {
            assertEquals(404, e.code())
        }
        assertEquals("Stored title", preferences.getString("onboarding_screen_title", null))
    }
}
