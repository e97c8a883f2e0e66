/*
 * Turns the stages of a gift card balance check into signals for the screen. onBalanceResult maps
 * each GiftCardBalanceResult to one of these signals: a loading action on viewActions, an outcome
 * on navigationEvents, or a GiftCardPaymentRequest on paymentRequests. It reads shared state as it
 * goes: the cardNumber and pin the view has set, the cart held by CartRepository, and the country
 * from LocaleHelper. cardNumber and pin should therefore be set before a Success result arrives.
 */
package com.selnonex.dairyqueen.features.checkout.giftcard

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import cart.CartRepository
import events.SingleLiveEvent
import helpers.LocaleHelper
import helpers.ValidationError
import java.math.BigDecimal
import requests.GiftCardPaymentRequest
import results.GiftCardBalanceResult
import state.ActivityViewState
import usecases.GiftCardBalanceUseCase

class NewGiftCardViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    private val cartRepository: CartRepository,
    private val giftCardBalanceUseCase: GiftCardBalanceUseCase,
    private val localeHelper: LocaleHelper,
) : BaseViewModel(
    activityViewState
) {
    /**
     * These are the outcomes the screen reacts to. onBalanceResult itself posts ZeroBalance,
     * Success and Dismiss.
     */
    sealed class GiftCardEvent {
        data class InputValidation(val numberError: ValidationError, val pinError: ValidationError) :
            GiftCardEvent()

        object ZeroBalance : GiftCardEvent()
        object Success : GiftCardEvent()
        object Dismiss : GiftCardEvent()
    }

    sealed class GiftCardAction {
        object ShowLoading : GiftCardAction()
    }

    /**
     * MutableLiveData keeps its latest value and hands it to each new observer.
     */
    val navigationEvents = MutableLiveData<GiftCardEvent>()
    var paymentRequests = SingleLiveEvent<GiftCardPaymentRequest>()
    var viewActions = SingleLiveEvent<GiftCardAction>()

    var cardNumber: String? = null
    var pin: String? = null

    /**
     * Only spaces are removed, so "1234 5678" becomes "12345678". A null card number gives "".
     */
    val sanitizedCardNumber: String
        get() = cardNumber?.replace(" ", "") ?: ""

    /**
     * This is the id of the first payment of type "GIFT_CARD" in the cart's current value. It is
     * "" when there is no cart, no data, no payments, or no such payment.
     */
    val giftCardId: String
        get() = cartRepository.cart.value?.data?.payments?.firstOrNull {
            it.type == "GIFT_CARD"
        }?.id ?: ""

    private fun onBalanceResult(balanceNeededResult: GiftCardBalanceResult) {
        when (balanceNeededResult) {
            is GiftCardBalanceResult.Loading -> {
                viewActions.value = GiftCardAction.ShowLoading
            }
            is GiftCardBalanceResult.Success -> {
                val response = balanceNeededResult.response
                // signum() compares the numeric value, so "0", "0.00" and "0.0" all count as zero.
                // A null balance or a null response skips this branch, and the request then
                // carries an empty remainingBalance.
                if (response?.balance != null && BigDecimal(response.balance).signum() == 0) {
                    hideLoading()
                    navigationEvents.value = GiftCardEvent.ZeroBalance
                } else {
                    // The request is built from the field values as they stand when the result
                    // arrives, not as they were when the check began.
                    paymentRequests.value = GiftCardPaymentRequest(
                        cardNumber = sanitizedCardNumber,
                        pin = pin,
                        remainingBalance = response?.balance ?: "",
                        giftCardId = giftCardId,
                        country = localeHelper.getCountry().value
                    )
                    hideLoading()
                }
            }
            is GiftCardBalanceResult.Invalid -> {
                handleInputValidation(balanceNeededResult.error)
            }
            is GiftCardBalanceResult.Applied -> {
                hideLoading()
                navigationEvents.value = GiftCardEvent.Success
            }
            else -> {
                hideLoading()
                navigationEvents.value = GiftCardEvent.Dismiss
            }
        }
    }
}
