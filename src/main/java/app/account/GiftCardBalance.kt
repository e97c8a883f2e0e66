package app.account

/** A gift card's balance as the balance request answers it (GiftCardSubmitRepository.invokeWithResult). */
typealias GiftCardBalance = com.selnonex.dairyqueen.common.network.responses.giftCard.GiftCardBalanceResponse
