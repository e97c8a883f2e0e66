package app.barcode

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
 * The receipt-scan instructions (M38) through the app's ScanReceiptInstructionsFetcher against the
 * content server's stand-in: the entry is read through the generated
 * GetReceiptScanInstructionsResponse adapters (Moshi finds them by name) into the screen's copy.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScanReceiptInstructionsFetcherTest {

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
    private fun fetcher() = ScanReceiptInstructionsFetcher(
        Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GraphQlApi::class.java),
        LocaleProviderImpl(AppPreferences(context.getSharedPreferences("receipt-scan-locale", Context.MODE_PRIVATE))),
    )

    @Test
    fun theInstructionsComeFromTheContentServer() = runBlocking {
        val copy = fetcher().fetchInstructions()
        assertEquals("Scan a receipt", copy.title)
        assertEquals("Find the barcode at the bottom of your receipt.", copy.aboveImageText)
        assertEquals("Scan receipt", copy.scanButtonLabel)
        assertEquals("Enter code manually", copy.manualEntryButtonLabel)
    }
}
