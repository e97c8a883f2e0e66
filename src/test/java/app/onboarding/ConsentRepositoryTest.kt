package app.onboarding

import android.app.Application
import android.content.Context
import android.os.Looper
import app.account.OneTrustConsentRepository
import app.auth3.OneTrustConsentApi
import app.geofence2.RadarAdapter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.Duration

/**
 * The consent step before sign-in and sign-up (M15) through the app's own
 * OneTrustConsentRepository.sdkData against the consent stand-in: when the country cannot be
 * resolved (the location SDK answers no address here), the code stores no country, the consent
 * call is refused, and the texts stored before stay for the sign-up form, without failing the
 * sign-in that called it.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the repository needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentRepositoryTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("consent"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            servers.close()
        }
    }

    @Test
    fun anUnresolvedCountryKeepsTheStoredTexts() {
        val api = Retrofit.Builder()
            .baseUrl(servers.url("consent"))
            .client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(OneTrustConsentApi::class.java)
        val preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("consent-test", Context.MODE_PRIVATE)
        preferences.edit()
            .putString("oneTrustLegalCountryCode", "US")
            .putString("oneTrustSmsTermsAndConditions1", "Earlier SMS text")
            .putString("oneTrustEmailTermsAndConditions1", "Earlier email text")
            .commit()
        val repository = OneTrustConsentRepository(api, RadarAdapter(), SharedPreferenceManager(preferences))

        // Once another test of this process has started Radar, its answer comes on the main looper: let it run.
        val done = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { repository.sdkData() }
        while (!done.isCompleted) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        done.getCompleted()

        assertFalse(preferences.contains("oneTrustLegalCountryCode"))
        assertEquals("Earlier SMS text", preferences.getString("oneTrustSmsTermsAndConditions1", null))
        assertEquals("Earlier email text", preferences.getString("oneTrustEmailTermsAndConditions1", null))
    }
}
