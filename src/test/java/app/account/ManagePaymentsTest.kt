package app.account

import android.content.Context
import android.os.Looper
import app.auth4.OrderClient
import app.livedata.SingleEventLiveData
import app.wallet.DefaultCardOptions
import app.wallet.NonDefaultCardOptions
import app.wallet.WalletViewModel
import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * Manage payments through the app's own WalletViewModel and AccountRepository against the ordering
 * API's stand-in: the saved cards load, the default card's sheet offers delete only and any other
 * card's also make-default, setting the default and deleting a card change the server's wallet.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ManagePaymentsTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("app.server.ordering", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("app.server.ordering")
            servers.close()
        }
    }

    private val repository: AccountRepository by lazy {
        val context: Context = RuntimeEnvironment.getApplication()
        val http = OrderClient.httpClient()
        testUserRepository(
            OrderClient.authApiService(http),
            OrderClient.apolloClient(http),
            context.getSharedPreferences("payments-test", Context.MODE_PRIVATE),
        )
    }

    private fun signIn() = runBlocking {
        val session = repository.requestPasswordReset("fan@example.com", "Password1!")
        repository.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        )
    }

    /** Runs the main looper (viewModelScope) until [done] holds or ten seconds pass. */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Suppress("UNCHECKED_CAST")
    private fun WalletViewModel.cards(): List<BillingAccount>? = rewardsCache.value as List<BillingAccount>?

    @Test
    fun defaultCardRulesThenSetDefaultAndDelete() {
        signIn()
        val viewModel = WalletViewModel(SingleEventLiveData(), repository)
        runBlocking { viewModel.loadBillingAccounts() }
        val cards = viewModel.cards()!!
        assertEquals(2, cards.size)
        val card = cards.single { it.isDefault }

        // The default card can only be deleted; another card can also be made the default.
        viewModel.onCardOptionsClicked(card)
        assertTrue(viewModel.rewardsState.value is DefaultCardOptions)
        viewModel.onCardOptionsClicked(card.copy(accountId = "other", isDefault = false))
        assertTrue(viewModel.rewardsState.value is NonDefaultCardOptions)
        viewModel.onDismissBottomSheet()
        assertNull(viewModel.rewardsState.value)

        // Making the card default closes the sheet and reloads the wallet from the server.
        viewModel.onCardOptionsClicked(card)
        viewModel.setDefaultBillingAccount(card)
        assertNull(viewModel.rewardsState.value)
        awaitMain { viewModel.cards()?.singleOrNull { it.isDefault }?.accountId == card.accountId && viewModel.showLoading.value != true }

        viewModel.deleteBillingAccount(card)
        awaitMain { viewModel.cards()?.none { it.accountId == card.accountId } == true }
        assertTrue(runBlocking { repository.fetchBillingAccounts() }.none { it.accountId == card.accountId })
    }
}
