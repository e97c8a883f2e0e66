/*
 * Signs a fan in against the ordering server started for the class, then drives
 * PreferenceCenterViewModel through load, toggle, close and save, and compares what the server
 * reports afterwards. awaitMain idles the main looper until a condition holds, because loading and
 * saving finish on the main thread. serverStates reads the groups afresh through the same
 * repository. The first test turns the two groups back on, as it found them, because both tests
 * share the servers.
 */
package app.account

import android.content.Context
import android.os.Looper
import app.auth4.OrderClient
import app.livedata.SingleEventLiveData
import app.preferences.NonePreference
import app.preferences.PopBack
import app.preferences.PreferenceCenterViewModel
import app.preferences.ShowUnsavedChanges
import app.runtime.FeatureHelper
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * Communication preferences through the app's own PreferenceCenterViewModel and AccountRepository
 * against the ordering API's stand-in: the subscription groups load, two are turned off and saved
 * (only changed groups are sent; a group toggled twice is not), then turned on again.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferenceCenterTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
            // Set after start, when the server's URL is known; the order client reads this
            // property.
            System.setProperty("app.server.ordering", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("app.server.ordering")
            servers.close()
        }
    }

    /**
     * Lazy, so the sign-in runs on first use; JUnit makes a new instance for each test, so each
     * test signs in once, and the tokens are saved before any call needs them.
     */
    private val repository: AccountRepository by lazy {
        val context: Context = RuntimeEnvironment.getApplication()
        val http = OrderClient.httpClient()
        testUserRepository(
            OrderClient.authApiService(http),
            OrderClient.apolloClient(http),
            context.getSharedPreferences("preferences-test", Context.MODE_PRIVATE),
        ).also { repository ->
            runBlocking {
                val session = repository.requestPasswordReset("fan@example.com", "Password1!")
                repository.saveAuthTokens(
                    session.loyaltyAuthenticationToken,
                    session.checkoutAccessToken,
                    session.loyaltyAccessToken,
                    session.bffToken!!,
                    session.refreshToken!!,
                )
            }
        }
    }

    private fun awaitMain(done: () -> Boolean) {
        // Polls for at most ten seconds, every 20 ms, and idles the main looper before each check;
        // a condition that is never met throws instead of hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun loadedViewModel(): PreferenceCenterViewModel {
        val viewModel = PreferenceCenterViewModel(SingleEventLiveData(), FeatureHelper(), repository)
        // Loaded means the center has arrived and loading is over; checking only one of the two
        // could return mid-load.
        awaitMain { viewModel.preferenceCenter.value.center != null && !viewModel.isLoading.value }
        return viewModel
    }

    /** The server's state of each group, by title. */
    private fun serverStates(): Map<String, Boolean> = runBlocking {
        // Flattens every section's groups into one map; if two groups shared a title, associate
        // would keep the last one.
        repository.getPreferenceCenter().sections.flatMap { it.preferences }
            .associate { it.preferenceTitle to it.currentState }
    }

    /**
     * Throws if the center is not loaded, if no group has the title, or if that group's id is
     * null.
     */
    private fun PreferenceCenterViewModel.idOf(title: String): String =
        preferenceCenter.value.center!!.sections.flatMap { it.preferences }
            .first { it.preferenceTitle == title }.preferenceId!!

    @Test
    fun turnTwoGroupsOffThenOnAgain() {
        // Precondition: both groups start on, so the off toggles below are real changes.
        assertEquals(true, serverStates()["Offers and news"])
        assertEquals(true, serverStates()["Rewards updates"])

        val viewModel = loadedViewModel()
        viewModel.onToggleChanged(viewModel.idOf("Offers and news"), false)
        viewModel.onToggleChanged(viewModel.idOf("Rewards updates"), false)
        // Toggled off and on again: back to its loaded state, so it is not sent.
        viewModel.onToggleChanged(viewModel.idOf("Order updates"), false)
        viewModel.onToggleChanged(viewModel.idOf("Order updates"), true)
        // Two items are pending, because the order-updates group matches its loaded state again.
        assertEquals(2, viewModel.preferenceCenter.value.getPreferenceItems().size)

        // Closing with unsaved toggles asks first.
        viewModel.closeScreen()
        // The dialog lists the changed groups' titles in the order they were toggled.
        assertEquals(ShowUnsavedChanges(listOf("Offers and news", "Rewards updates")), viewModel.popBack.value)
        viewModel.hideModal()
        // hideModal resets popBack and leaves the toggles pending for the save.
        assertEquals(NonePreference.INSTANCE, viewModel.popBack.value)

        viewModel.savePreferences()
        // The save counts as finished when selectedItems gets its first entry.
        awaitMain { viewModel.selectedItems.value.isNotEmpty() }
        assertEquals(PopBack(saveSuccess = true), viewModel.selectedItems.value.first())
        // After a successful save, nothing is pending.
        assertEquals(0, viewModel.preferenceCenter.value.getPreferenceItems().size)
        assertEquals(false, serverStates()["Offers and news"])
        assertEquals(false, serverStates()["Rewards updates"])
        // Still on, because it was never sent.
        assertEquals(true, serverStates()["Order updates"])

        // A new view model reloads from the server, so its loaded states are the saved offs, and
        // turning the groups on counts as changes.
        val again = loadedViewModel()
        again.onToggleChanged(again.idOf("Offers and news"), true)
        again.onToggleChanged(again.idOf("Rewards updates"), true)
        again.savePreferences()
        awaitMain { again.selectedItems.value.isNotEmpty() }
        assertEquals(PopBack(saveSuccess = true), again.selectedItems.value.first())
        assertEquals(true, serverStates()["Offers and news"])
        assertEquals(true, serverStates()["Rewards updates"])
    }

    @Test
    fun closingWithNothingChangedJustCloses() {
        val viewModel = loadedViewModel()
        viewModel.closeScreen()
        assertEquals(NonePreference.INSTANCE, viewModel.popBack.value)
        // With nothing pending, closeScreen skips the dialog and sends a PopBack with default
        // values straight away.
        assertEquals(listOf(PopBack()), viewModel.selectedItems.value)
    }
}
