package app.auth.state

import com.selnonex.dairyqueen.common.network.responses.giftCard.GiftCardBalanceResponse

/** A gift card's balance, as the server answered it. */
data class GiftCardBalanceSuccess(val response: GiftCardBalanceResponse?) : AuthResult()

/** Why a gift card request needs more from the guest. */
enum class GiftCardErrorType {
    GIFT_CARD_PIN_REQUIRED,
}

/** The card's balance can be read only with its PIN. */
data class GiftCardPinRequired(val errorType: GiftCardErrorType) : AuthResult()
