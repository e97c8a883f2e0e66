/*
 * Calls SpreedlyApi.createPaymentMethod through Retrofit and Moshi against a tokenizer server that
 * StubServers starts for the class, with no Robolectric runner. Each request carries a card built
 * by card() with an expiry two years ahead, the environment key and a Basic authorization header.
 * A success is read from the response's transaction. A rejection surfaces as Retrofit's
 * HttpException, whose error body is parsed with the same Moshi into SpreedlyErrors and checked by
 * attribute name.
 */
package app.checkout

import app.payment.spreedly.SpreedlyApi
import app.payment.spreedly.TokenizationErrorState
import com.selnonex.dairyqueen.features.checkout.processing.tokenization.SpreedlyCreditCard
import com.selnonex.dairyqueen.features.checkout.processing.tokenization.SpreedlyCreditCardInfo
import com.selnonex.dairyqueen.features.checkout.processing.tokenization.SpreedlyErrors
import com.selnonex.dairyqueen.features.checkout.processing.tokenization.SpreedlyPaymentMethod
import com.squareup.moshi.Moshi
import java.time.LocalDate
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * A new card at checkout goes to the card tokenizer through the app's SpreedlyApi and its Moshi
 * models (request, transaction, errors), against the tokenizer's stand-in over real HTTP: a good
 * card comes back as a token, a bad card number as the tokenizer's errors, read into the app's
 * TokenizationErrorState.
 */
class SpreedlyTokenizerTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // The URL is read straight from the servers object, so no system property is set.
            servers = StubServers.start(listOf("spreedly"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    /**
     * One Moshi instance serves both the converter and the error-body parsing below, so both use
     * the same adapters.
     */
    private val moshi = Moshi.Builder().build()
    private val environmentKey = "test-environment"
    /**
     * This is a standard HTTP Basic header: the environment key as the user name, followed by a
     * colon and no password, encoded in Base64.
     */
    private val authorization = "Basic " + Base64.getEncoder().encodeToString("$environmentKey:".toByteArray())

    /**
     * A getter, so a new Retrofit client is built on each access.
     */
    private val api: SpreedlyApi
        get() = Retrofit.Builder().baseUrl(servers.url("spreedly"))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(SpreedlyApi::class.java)

    private fun card(number: String, cvv: String = "123"): SpreedlyCreditCardInfo {
        // The expiry is always in the future, and month and year come from the same date; a run in
        // March, for example, sends monthValue 3.
        val expiration = LocalDate.now().plusYears(2)
        return SpreedlyCreditCardInfo(
            SpreedlyPaymentMethod(SpreedlyCreditCard("Pat Guest", cvv, number, expiration.monthValue, expiration.year)),
            environmentKey,
        )
    }

    @Test
    fun aValidCardIsTokenized() = runBlocking {
        // A suspending Retrofit call returns the body on a 2xx status and throws HttpException
        // otherwise.
        val response = api.createPaymentMethod(authorization, card("4111111111111111"))
        val transaction = response.transaction
        assertNotNull(transaction)
        // The !! gives a smart cast after assertNotNull; succeeded must be true for the test to
        // pass.
        assertTrue(transaction!!.succeeded)
        val token = transaction.paymentMethod?.token
        assertNotNull(token)
        // The token stands for this card: its brand and last four digits.
        assertTrue(token, token!!.contains("1111"))
    }

    @Test
    fun anInvalidCardNumberComesBackAsTheTokenizersErrors() = runBlocking {
        // Sixteen digits pass the form's pattern, but the check digit is wrong.
        try {
            // The call is expected to throw; fail() is reached only if the server answered with a
            // 2xx status.
            api.createPaymentMethod(authorization, card("4111111111111112"))
            fail("the tokenizer accepted an invalid card number")
        } catch (e: HttpException) {
            assertEquals(422, e.code())
            // The error body can be read only once, so it is kept as a string.
            val body = e.response()!!.errorBody()!!.string()
            val errors = moshi.adapter(SpreedlyErrors::class.java).fromJson(body)!!
            val state = TokenizationErrorState(errors)
            // orEmpty turns a missing error list into an empty one, so the assertion fails with a
            // list diff instead of a NullPointerException.
            val attributes = state.errors.errors.orEmpty().map { it.attribute }
            assertEquals(listOf("number"), attributes)
            // single() throws unless there is exactly one error.
            assertEquals("errors.invalid", state.errors.errors!!.single().key)
        }
    }

    @Test
    fun eachBadFieldIsReported() = runBlocking {
        try {
            // A one-digit CVV on top of the wrong check digit should give two errors.
            api.createPaymentMethod(authorization, card("4111111111111112", cvv = "1"))
            fail("the tokenizer accepted an invalid card")
        } catch (e: HttpException) {
            val errors = moshi.adapter(SpreedlyErrors::class.java).fromJson(e.response()!!.errorBody()!!.string())!!
            // The attributes are compared as a set, so the server's order of errors does not
            // matter.
            assertEquals(setOf("number", "verification_value"), errors.errors.orEmpty().map { it.attribute }.toSet())
        }
    }
}
