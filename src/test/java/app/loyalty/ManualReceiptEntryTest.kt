package app.loyalty

import app.account.testUserRepository
import android.content.Context
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import app.account.CartRepository
import app.account.EmptyStateHolder
import app.account.LoyaltyRewardsRepository
import app.analytics3.AnalyticsTracker
import app.auth3.ApolloRepository
import app.auth4.OrderClient
import app.barcode.ReceiptLookupUseCase
import app.common2.CaseDispatcher
import app.featureflags.FeatureFlagRepositoryImpl
import app.receipt.ApiError
import app.receipt.LengthError
import app.receipt.SubmitBarcodeViewModel
import app.settings3.AppPreferences
import barcode.ReceiptFailureType
import com.google.firebase.analytics.FirebaseAnalytics
import com.selnonex.dairyqueen.features.scanreceipt.ReceiptLoyaltyApiService
import com.selnonex.dairyqueen.features.scanreceipt.ReceiptLoyaltyRepository
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import preferences.SharedPreferenceManager
import receiptentry.BarcodeSubmissionResponseError
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * M38 manual entry: the screen's SubmitBarcodeViewModel against the ordering API's stand-in
 * (POST v1/loyalty/receipt). A code of the wrong length stays on the device with the length
 * error; a typed receipt code earns its points; the same code again is refused as already
 * earned, and closing that error sheet asks the screen to leave (duplicate receipt).
 */
// The manifest's Application is not in the build yet: the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ManualReceiptEntryTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("stub.ordering.mfa")
            servers.close()
        }
    }

    private val preferences by lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("manual-receipt-test", Context.MODE_PRIVATE)
    }

    /** Signs the demo fan in as the app does, so the loyalty token is where the receipt lookup reads it. */
    private fun viewModel(): SubmitBarcodeViewModel = runBlocking {
        val http = OrderClient.httpClient()
        val accounts = testUserRepository(OrderClient.authApiService(http), OrderClient.apolloClient(http), preferences)
        val session = accounts.requestPasswordReset("fan@example.com", "Password1!")
        accounts.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        )
        val api = Retrofit.Builder().baseUrl(servers.url("ordering"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(ReceiptLoyaltyApiService::class.java)
        val lookup = ReceiptLookupUseCase(ReceiptLoyaltyRepository(api, AppPreferences(preferences)))
        val carts = CartRepository(OrderClient.apolloClient(), preferences, { _, _ -> null })
        val redeemables = LoyaltyRewardsRepository(
            ApolloRepository(OrderClient.apolloClient()), SharedPreferenceManager(preferences), accounts, EmptyStateHolder(),
        )
        val analytics = AnalyticsTracker(
            AppPreferences(preferences), redeemables, carts,
            FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()), CaseDispatcher(0),
        )
        // The view-based navigation hands the title over as an argument.
        SubmitBarcodeViewModel(
            lookup, SavedStateHandle(mapOf("title" to "Enter receipt code")), analytics,
            FeatureFlagRepositoryImpl { false },
        )
    }

    /** Runs the main looper until the submitted lookup has landed in the state. */
    private fun SubmitBarcodeViewModel.awaitSubmitted() {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!uiState.value.loading) return
            Thread.sleep(10)
        }
        throw AssertionError("the lookup did not finish")
    }

    @Test
    fun typedCodeEarnsPointsOnceAndWrongLengthStaysLocal() {
        val viewModel = viewModel()
        assertEquals("Enter receipt code", viewModel.uiState.value.title)

        // 13 digits: refused before anything is sent.
        viewModel.setManualBarcodeEntryValue(TextFieldValue("4100120261214"))
        viewModel.onSubmit()
        assertEquals(LengthError, viewModel.uiState.value.error)
        assertTrue(!viewModel.uiState.value.loading)

        // A summary from store 41002 for 23.75: ten points a whole dollar.
        viewModel.setManualBarcodeEntryValue(TextFieldValue(" 41002202612140002 "))
        assertNull(viewModel.uiState.value.error)
        viewModel.onSubmit()
        viewModel.awaitSubmitted()
        assertNull(viewModel.uiState.value.error)
        assertEquals(230, viewModel.uiState.value.pointsRedeemedSuccess)

        // The same receipt again: the server's refusal reaches the error sheet.
        viewModel.onSubmit()
        viewModel.awaitSubmitted()
        val error = viewModel.uiState.value.error as ApiError
        assertEquals(ReceiptFailureType.PointsAlreadyEarned, error.failure.failureType)

        // The screen collects the relaunch events while it shows the sheet.
        val relaunch = runBlocking {
            val next = async(Dispatchers.Unconfined) { viewModel.pendingSubmissionRelaunch.first() }
            viewModel.onBottomSheetDismissed()
            withTimeout(5_000) { next.await() }
        }
        assertNull(viewModel.uiState.value.error)
        assertEquals(BarcodeSubmissionResponseError.DuplicateCustomerReceipt, relaunch.extractValue { it })
    }
}
