package app.onboarding

import android.app.Application
import android.content.Context
import android.os.Looper
import app.account.OneTrustConsentRepository
import app.auth3.OneTrustConsentApi
import app.geofence2.RadarAdapter
import app.geofence2.RadarSetup
import java.time.Duration
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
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
import preferences.SharedPreferenceManager
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * The consent step before sign-up (M15) through the app's own OneTrustConsentRepository: the country
 * comes from Radar's IP lookup (the Radar stand-in, as the app starts Radar), and the consent
 * stand-in's texts for that country are stored for the sign-up form.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the repository needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentTextsTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("consent", "radar"))
            System.setProperty("server.radar.url", servers.url("radar"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.radar.url")
            servers.close()
        }
    }

    @Test
    fun theCountrysConsentTextsAreStored() {
        val app: Application = RuntimeEnvironment.getApplication()
        RadarSetup.initialize(app)
        val api = Retrofit.Builder()
            .baseUrl(servers.url("consent"))
            .client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(OneTrustConsentApi::class.java)
        val preferences = app.getSharedPreferences("consent-texts-test", Context.MODE_PRIVATE)
        val repository = OneTrustConsentRepository(api, RadarAdapter(), SharedPreferenceManager(preferences))

        // Radar answers on the main looper: let it run while the request is out.
        val done = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { repository.sdkData() }
        val deadline = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (!done.isCompleted && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }

        assertTrue(done.isCompleted)
        assertEquals("US", preferences.getString("oneTrustLegalCountryCode", null))
        assertEquals(
            "Yes, send me offers and news from our restaurants by email.",
            preferences.getString("oneTrustEmailTermsAndConditions1", null)
        )
    }
}
