package app.auth4

import android.content.Context
import app.account.DispatchFeeDisclaimerRepository
import app.account.LocaleProviderImpl
import app.auth3.GraphQlApi
import app.content.SessionIdProvider
import app.settings3.AppPreferences
import com.selnonex.dairyqueen.common.network.requests.GraphQlRequest
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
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
import app.account.DispatchFeeDisclaimerPreferenceManager
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * The content server's client as the app's graph builds it (AppComponent.graphQlApi) with its header
 * interceptor AuthHeaderInterceptor, against the content server's stand-in: the shared headers go out, a
 * reply with data passes unchanged, and a GraphQL error reply (a query the server does not know) becomes
 * the interceptor's code 1100 (neither an Olo nor a Punchh error) with the first error's message, so the
 * Retrofit call fails rather than handing back a reply without data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentClientErrorReplyTest {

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
    private val preferences by lazy { AppPreferences(context.getSharedPreferences("content-client-test", Context.MODE_PRIVATE)) }
    private val sent = ArrayList<okhttp3.Request>()

    private fun api(): GraphQlApi {
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor(preferences, LocaleProviderImpl(preferences), SessionIdProvider().apply { sessionId = "session-7" }))
            .addNetworkInterceptor(Interceptor { chain -> sent.add(chain.request()); chain.proceed(chain.request()) })
            .build()
        return Retrofit.Builder().baseUrl(main.ServerUrls.content).client(client)
            .addConverterFactory(MoshiConverterFactory.create()).build().create(GraphQlApi::class.java)
    }

    @Test
    fun aDataReplyPassesAndAnErrorReplyFailsWithCode1100() = runBlocking {
        val disclaimers = context.getSharedPreferences("content-client-disclaimer", Context.MODE_PRIVATE)
        val repository = DispatchFeeDisclaimerRepository(api(), LocaleProviderImpl(preferences), DispatchFeeDisclaimerPreferenceManager(disclaimers))
        repository.fetchDispatchFeeDisclaimer()
        assertEquals("Delivery prices may be higher.", disclaimers.getString("cartDisclaimerCopy", null))
        assertEquals("Android", sent.last().header("Partner-Platform"))
        assertEquals("session-7", sent.last().header("x-bff-tracing-session-id"))
        assertEquals(preferences.deviceGuid, sent.last().header("X-Device-Id"))

        try {
            api().fetchSplashScreen(GraphQlRequest("{ noSuchCollection { items { title } } }"))
            fail("an error reply should not come back as data")
        } catch (e: HttpException) {
            assertEquals(1100, e.code())
            assertTrue(e.message(), e.message().isNotEmpty())
        }
    }
}
