package app.loyalty

import android.content.Context
import app.barcode.ReceiptFailure
import app.barcode.ReceiptLookupUseCase
import app.barcode.ReceiptSuccess
import app.receipt.ReceiptCodeLength
import app.settings3.AppPreferences
import barcode.ReceiptFailureType
import com.selnonex.dairyqueen.common.network.requests.auth.LoginRequest
import com.selnonex.dairyqueen.common.network.responses.auth.SignInResponse
import com.selnonex.dairyqueen.features.scanreceipt.ReceiptLoyaltyApiService
import com.selnonex.dairyqueen.features.scanreceipt.ReceiptLoyaltyRepository
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * M38: a receipt code submitted by hand and from a scanned frame earns its points once, through
 * the app's ReceiptLookupUseCase, ReceiptLoyaltyRepository and its Moshi adapters, against the
 * ordering API's stand-in (POST v1/loyalty/receipt); a code already used and one of the wrong
 * length take their own paths.
 */
// The manifest's Application is not in the build yet: the client needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReceiptScanTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    private val moshi = Moshi.Builder().build()
    private val base get() = servers.url("ordering")

    /** Signs the demo user in and keeps the loyalty token where the app keeps it. */
    private fun signedInUseCase(): ReceiptLookupUseCase {
        val body = moshi.adapter(LoginRequest::class.java).toJson(LoginRequest("fan@example.com", "Password1!", null))
        val request = Request.Builder().url(base + "v1/auth/login")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val session = OkHttpClient().newCall(request).execute().use { response ->
            assertEquals(200, response.code)
            moshi.adapter(SignInResponse::class.java).fromJson(response.body.string())!!
        }
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("receipt-test", Context.MODE_PRIVATE)
        prefs.edit().putString("loyaltyAccessToken", session.loyaltyAccessToken).commit()
        val api = Retrofit.Builder().baseUrl(base).addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(ReceiptLoyaltyApiService::class.java)
        return ReceiptLookupUseCase(ReceiptLoyaltyRepository(api, AppPreferences(prefs)))
    }

    @Test
    fun typedCodeEarnsPointsOnceThenIsAlreadyEarned() = runBlocking {
        val lookup = signedInUseCase()
        // A summary from store 41002 for 23.75: ten points a whole dollar.
        val earned = lookup.lookupReceipt(" 41002202612140002 ", true)
        assertEquals(ReceiptSuccess(230, "41002"), earned)

        val again = lookup.lookupReceipt("41002202612140002", true)
        assertTrue(again is ReceiptFailure)
        assertEquals(ReceiptFailureType.PointsAlreadyEarned, (again as ReceiptFailure).failureType)
    }

    @Test
    fun scannedCodeEarnsPoints() = runBlocking {
        val earned = signedInUseCase().lookupReceipt("41003202612140003", false)
        assertEquals(ReceiptSuccess(80, "41003"), earned)
    }

    @Test
    fun wrongLengthIsRefusedBeforeSending() {
        assertFalse(ReceiptCodeLength.isValid("4100120261214"))
        assertFalse(ReceiptCodeLength.isValid("410012026121400011"))
        assertTrue(ReceiptCodeLength.isValid(" 41001202612140001 "))
    }
}
