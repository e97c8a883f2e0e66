/*
 * Retrofit endpoint that posts card details to payment_methods.json relative to the client's base
 * URL.
 */
package app.payment.spreedly

import com.selnonex.dairyqueen.features.checkout.processing.tokenization.SpreedlyCreditCardInfo
import com.selnonex.dairyqueen.features.checkout.processing.tokenization.SpreedlyPaymentMethodResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SpreedlyApi {
    /**
     * The caller supplies the Authorization header on each call. Because this is a suspend call, a
     * non-2xx reply throws instead of returning a response.
     */
    @POST("payment_methods.json")
    suspend fun createPaymentMethod(
        @Header("Authorization") authorization: String,
        @Body spreedlyCreditCardInfo: SpreedlyCreditCardInfo
    ): SpreedlyPaymentMethodResponse
}
