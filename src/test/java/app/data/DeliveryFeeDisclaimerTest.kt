package app.data

import android.content.Context
import android.content.SharedPreferences
import app.account.DispatchFeeDisclaimerPreferenceManager
import app.account.DispatchFeeDisclaimerRepository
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
 * The delivery-fee disclaimer copy (M25; the cart and checkout show it too) through the app's
 * DispatchFeeDisclaimerRepository against the content server's stand-in: each field lands in the
 * stored values under its content field name; a failed request reaches no caller and keeps what
 * was stored.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeliveryFeeDisclaimerTest {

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

    private val disclaimers: SharedPreferences by lazy {
        context.getSharedPreferences("delivery-fee-disclaimer-test", Context.MODE_PRIVATE)
    }

    // The content API client as the app's graph builds it (AppComponent.graphQlApi), without the
    // cache and logging.
    private fun repository(baseUrl: String = main.ServerUrls.content) = DispatchFeeDisclaimerRepository(
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GraphQlApi::class.java),
        LocaleProviderImpl(AppPreferences(context.getSharedPreferences("delivery-fee-locale", Context.MODE_PRIVATE))),
        DispatchFeeDisclaimerPreferenceManager(disclaimers),
    )

    @Test
    fun theDisclaimerCopyIsStoredAndAFailedFetchKeepsIt() = runBlocking {
        repository().fetchDispatchFeeDisclaimer()
        assertEquals("Delivery prices may be higher.", disclaimers.getString("cartDisclaimerCopy", null))
        assertEquals("Delivery fee", disclaimers.getString("deliveryDetailsModalHeader", null))
        assertEquals("Fees are set by the restaurant and delivery partner.", disclaimers.getString("checkoutModalBody", null))

        repository(main.ServerUrls.content + "missing/").fetchDispatchFeeDisclaimer()
        assertEquals("Delivery prices may be higher.", disclaimers.getString("cartDisclaimerCopy", null))
    }
}
