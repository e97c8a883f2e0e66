/*
 * Declares a Retrofit endpoint that POSTs a GiftCardBalanceRequest to a cart's gift card balance
 * path with language and MFA answer headers.
 */
package app.auth3

import com.selnonex.dairyqueen.common.network.requests.giftCard.GiftCardBalanceRequest
import com.selnonex.dairyqueen.common.network.responses.giftCard.GiftCardBalanceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface GiftCardApi {

    /**
     * Returning Response instead of the body lets callers read the status code and error body on
     * non-2xx replies.
     */
    @POST("v1/GiftCard/balance/{cartId}")
    suspend fun getGiftCardBalance(
        @Path("cartId") cartId: String,
        @Header("Accept-Language") language: String,
        @Header("mfa-challenge-answer") answer: String,
        @Body giftCardBalanceBody: GiftCardBalanceRequest,
    ): Response<GiftCardBalanceResponse>
}
