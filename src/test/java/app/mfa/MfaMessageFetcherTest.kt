package app.mfa

import android.content.Context
import app.account.LocaleProviderImpl
import app.auth3.GraphQlApi
import app.settings3.AppPreferences
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * The email-code screen's texts (M13) through the app's MfaMessageFetcher against the content
 * server's stand-in: the MFA content entry is read through the generated MfaMessageResponse
 * adapters (Moshi finds them by name), and each text lands in its own field.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MfaMessageFetcherTest {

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

    private val context: Context get() = RuntimeEnvironment.getApplication()

    // The content API client as the app's graph builds it (AppComponent.graphQlApi), without the
    // cache and logging.
    private fun fetcher() = MfaMessageFetcher(
        Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GraphQlApi::class.java),
        LocaleProviderImpl(AppPreferences(context.getSharedPreferences("mfa-locale", Context.MODE_PRIVATE))),
    )

    @Test
    fun theMfaTextsComeFromTheContentServer() = runBlocking {
        val messages = fetcher().fetchMessages()
        assertEquals("We sent a code to your email.", messages.codeIssued)
        assertEquals("That code is not right. Try again.", messages.codeInvalid)
        assertEquals("Too many attempts. Request a new code.", messages.codeMax)
        assertEquals("The code expires in 10 minutes.", messages.codeTtlMessage)
    }
}
