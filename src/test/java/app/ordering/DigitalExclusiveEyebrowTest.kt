package app.ordering

import android.content.Context
import app.account.DigitalEyebrowRepository
import app.account.LocaleEnum
import app.account.LocaleProviderImpl
import app.auth3.GraphQlApi
import app.settings3.AppPreferences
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
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * The menu's digital-exclusive eyebrows (M17) through the app's DigitalEyebrowRepository against
 * the content server's stand-in: a US fan gets the US list (image, headline, badge, product,
 * category); the fan's country picks the list, and Canada's is empty there.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DigitalExclusiveEyebrowTest {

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

    private val locale: LocaleProviderImpl by lazy {
        LocaleProviderImpl(AppPreferences(RuntimeEnvironment.getApplication()
            .getSharedPreferences("eyebrow-locale", Context.MODE_PRIVATE)))
    }

    // The content API client as the app's graph builds it (AppComponent.graphQlApi), without the
    // cache and logging.
    private fun repository() = DigitalEyebrowRepository(
        Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GraphQlApi::class.java),
        locale,
    )

    @Test
    fun theFansCountryPicksTheEyebrows() = runBlocking {
        locale.updateRestaurantLocale("US", null, LocaleEnum.Restaurant)
        val eyebrow = repository().fetchDigitalEyebrows().single()
        assertEquals("App exclusive", eyebrow.headline)
        assertEquals("NEW", eyebrow.badge)
        assertEquals("P2003", eyebrow.productId)
        assertEquals(listOf("Frozen Treats"), eyebrow.category)
        assertTrue(eyebrow.imageUrl.orEmpty().endsWith("digital-exclusive.png"))

        locale.updateRestaurantLocale("CA", null, LocaleEnum.Restaurant)
        assertEquals(emptyList<Any>(), repository().fetchDigitalEyebrows())
    }
}
