package app.account

import com.selnonex.dairyqueen.common.network.requests.giftCard.GiftCardBalanceRequest
import com.selnonex.dairyqueen.common.network.responses.giftCard.GiftCardBalanceResponse
import kotlin.coroutines.Continuation
import retrofit2.Response

/**
 * The gift card balance request GiftCardBalanceService hands to [GiftCardSubmitRepository.invokeWithResult]:
 * the card number, its PIN and the cart's gift card billing scheme ([billingSchemeId]) go in the body, to the
 * balance of the cart [cartId], with [mfaAnswer] in the mfa-challenge-answer header. Missing values go as empty
 * strings. The trailing continuation of the suspend lambda's constructor is not used.
 */
class GiftCardBalanceLambda(
    private val giftCardNumber: String,
    private val pin: String?,
    private val billingSchemeId: String?,
    private val repository: GiftCardSubmitRepository,
    private val cartId: String?,
    private val mfaAnswer: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) {
    /** Sends the request once; the reply as it comes, successful or not. */
    suspend fun invoke(): Response<GiftCardBalanceResponse> =
        repository.requestBalance(
            cartId.orEmpty(),
            mfaAnswer.orEmpty(),
            GiftCardBalanceRequest(giftCardNumber, pin.orEmpty(), billingSchemeId.orEmpty()),
        )
}
