package app.onboarding

import android.app.Application
import app.auth3.OneTrustConsentApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * The sign-up consent texts (M15): the call OneTrustConsentRepository.storeOneTrustConsent makes
 * through the app's OneTrustConsentApi, against the consent stand-in over real HTTP. The sign-up
 * form shows these texts beside its SMS and email opt-ins.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the API needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpConsentTest {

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

    private val api: OneTrustConsentApi by lazy {
        Retrofit.Builder()
            .baseUrl(servers.url("consent"))
            .client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(OneTrustConsentApi::class.java)
    }

    @Test
    fun eachCountryGetsItsOwnConsentTexts() = runBlocking {
        val us = api.signUpConsent("US")
        assertTrue(us.smsTermsAndConditions1, us.smsTermsAndConditions1.startsWith("By joining"))
        assertTrue(us.emailTermsAndConditions1.isNotBlank())
        // The second email line is optional: the US set has none.
        assertNull(us.emailTermsAndConditions2)

        val ca = api.signUpConsent("CA")
        assertTrue(ca.smsTermsAndConditions1 != us.smsTermsAndConditions1)
        assertTrue(!ca.emailTermsAndConditions2.isNullOrBlank())
    }

    @Test
    fun anUnresolvedCountryIsRefused() = runBlocking {
        // The repository sends "" when it could not resolve the country; the call then fails and
        // the repository keeps the texts it stored before.
        val error = runCatching { api.signUpConsent("") }.exceptionOrNull()
        assertTrue("got $error", error is HttpException)
        assertEquals(400, (error as HttpException).code())
    }
}
