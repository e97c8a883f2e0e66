package app.startup

import app.auth3.GraphQlApi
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
 * The custom splash campaign (M4) through the app's SplashPreferences against the content server's
 * stand-in: the AppSplashScreen entry is read through the generated GetSplashScreenResponse adapters
 * (Moshi finds them by name, the regional screens' one included), and the device's market picks
 * the screen.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashScreenInfoTest {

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

    // The content API client as the app's graph builds it (AppComponent.graphQlApi), without the
    // cache and logging.
    private fun preferences() = SplashPreferences(
        RuntimeEnvironment.getApplication(),
        Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GraphQlApi::class.java),
    )

    @Test
    fun theUsCampaignComesFromTheContentServer() = runBlocking {
        val info = preferences().fetchSplashScreenInfo()!!
        assertEquals(SplashRegion.US, info.region)
        assertEquals("E31837", info.backgroundHexColor)
        assertEquals("2099-12-31", info.expirationDate.toString())
        assertTrue(info.imageUrl, info.imageUrl.startsWith(main.ServerUrls.content) && info.imageUrl.endsWith("splash-logo.png"))
    }
}
