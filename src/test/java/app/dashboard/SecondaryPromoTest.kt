package app.dashboard

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.account.LocaleProviderImpl
import app.auth3.GraphQlApi
import app.livedata.SingleEventLiveData
import app.settings3.AppPreferences
import app.ui.dispatch.LoadedDealsState
import app.ui.dispatch.NoPromo
import app.ui.dispatch.PromoContent
import app.ui.dispatch.PromoUiState
import app.ui.dispatch.SecondaryPromoRepository
import app.ui.dispatch.SecondaryPromoViewModel
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * The dashboard's secondary promo modal (M16) through SecondaryPromoViewModel and its repository
 * against the content server's stand-in: the promo named by the modal's "title" argument is shown
 * with its headline and body; a title the content server does not know leaves the modal with no promo.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SecondaryPromoTest {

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
    private fun contentApi(): GraphQlApi = Retrofit.Builder()
        .baseUrl(main.ServerUrls.content)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
        .create(GraphQlApi::class.java)

    private fun viewModel(title: String): SecondaryPromoViewModel {
        val preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("secondary-promo-test", Context.MODE_PRIVATE)
        val repository = SecondaryPromoRepository(contentApi(), LocaleProviderImpl(AppPreferences(preferences)))
        return SecondaryPromoViewModel(SavedStateHandle(mapOf("title" to title)), SingleEventLiveData(), repository)
    }

    // Collects the modal's state on the main thread, running the main looper until it has loaded
    // (the content request answers on another thread).
    private fun loadedState(viewModel: SecondaryPromoViewModel): PromoUiState {
        var state: PromoUiState = LoadedDealsState
        val job = CoroutineScope(Dispatchers.Main).launch { viewModel.uiState.collect { state = it } }
        val until = System.currentTimeMillis() + 10_000
        while (state === LoadedDealsState) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        job.cancel()
        return state
    }

    @Test
    fun thePromoOfTheTitleIsShownAndAnUnknownTitleHasNone() {
        val promo = loadedState(viewModel("Rewards Welcome")) as PromoContent
        assertEquals(
            PromoContent("Earn points on every order", "Ten points for every dollar. Redeem them for free treats."),
            promo,
        )

        assertSame(NoPromo, loadedState(viewModel("No Such Promo")))
    }
}
