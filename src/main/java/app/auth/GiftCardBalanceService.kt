/*
 * Looks up a gift card balance and turns the outcome into an AuthResult. getBalance has the
 * repository run a GiftCardBalanceLambda built from the card details, cart hash and account token,
 * and wraps the response in GiftCardBalanceSuccess. Any throwable, including a failed cast of the
 * response, goes to mapBalanceError. That reports the throwable to Insights and classifies it by
 * HTTP status and error body.
 */
package app.auth

import app.account.GiftCardBalanceLambda
import app.account.GiftCardSubmitRepository
import app.auth.state.AuthResult
import app.auth.state.GiftCardBalanceSuccess
import app.auth.state.GiftCardErrorType
import app.auth.state.GiftCardPinRequired
import app.auth.state.HandshakeErrorState
import app.auth.state.UnknownFailure
import app.dispatch4.TaskDispatcher
import app.netstate.Insights
import com.selnonex.dairyqueen.common.network.responses.giftCard.GiftCardBalanceResponse
import retrofit2.HttpException

class GiftCardBalanceService(
    private val giftCardRepository: GiftCardSubmitRepository,
    private val tracker: TaskDispatcher
) {
    suspend fun getBalance(
        giftCardNumber: String,
        pin: String?,
        cvv: String?,
        cartHash: String?,
        accountToken: String?
    ): AuthResult {
        return try {
            val balanceResp = giftCardRepository.invokeWithResult(
                GiftCardBalanceLambda(
                    giftCardNumber,
                    pin,
                    accountToken,
                    giftCardRepository,
                    cartHash,
                    cvv,
                    null
                )
            )
            // If the result is not a GiftCardBalanceResponse, the cast throws and the catch below
            // returns UnknownFailure.
            GiftCardBalanceSuccess(balanceResp as GiftCardBalanceResponse)
        } catch (th: Throwable) {
            mapBalanceError(th)
        }
    }

    // Maps a failed balance request to a result, detecting auth failures and a missing PIN.
    fun mapBalanceError(th: Throwable): AuthResult {
        Insights.reportThrowable(th, GiftCardBalanceHandleErrorState.INSTANCE)
        if (th is HttpException) {
            val code = th.code()
            // Both 400 and 401 are treated as auth failures, e.g. a 401 yields HandshakeErrorState
            // carrying the exception.
            if (code == 400 || code == 401) {
                return HandshakeErrorState(th)
            }
            if (code == 417) {
                // A 417 with no response or no error body falls through to UnknownFailure.
                val errorBody = th.response()?.errorBody()
                if (errorBody != null) {
                    // Reads the whole error body; an OkHttp ResponseBody can be read only once.
                    val messages = errorBody.string()
                    // Only a 417 whose body contains the PIN prompt gives GiftCardPinRequired; a
                    // 417 with other text, or a 500, ends as UnknownFailure.
                    if (messages != null && messages.contains("Please enter PIN.")) {
                        return GiftCardPinRequired(GiftCardErrorType.GIFT_CARD_PIN_REQUIRED)
                    }
                }
            }
        }

        return UnknownFailure
    }
}
