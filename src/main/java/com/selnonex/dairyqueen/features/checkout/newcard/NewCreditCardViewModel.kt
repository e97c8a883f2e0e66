/*
 * Holds the fields of a new credit card entry. It also holds two LiveData values: viewState
 * carries the per-field validation errors, and creditCardSubmit carries the request to submit.
 */
package com.selnonex.dairyqueen.features.checkout.newcard

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import events.SingleLiveEvent
import helpers.ValidationError
import java.time.LocalDate
import requests.CreditCardRequest
import state.ActivityViewState
import storage.SharedPreferenceManager

class NewCreditCardViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    private val sharedPrefsManager: SharedPreferenceManager,
) : BaseViewModel(
    activityViewState
) {

    data class NewCreditCardViewState(
        val numberError: ValidationError,
        val expirationError: ValidationError,
        val cvvError: ValidationError,
        val zipCodeError: ValidationError,
    )

    var cardNumber: String? = null
    var expirationDate: String? = null
    var cvv: String? = null
    var zipCode: String? = null

    var validate = false

    val viewState = MutableLiveData<NewCreditCardViewState>()

    var creditCardSubmit: SingleLiveEvent<CreditCardRequest> = SingleLiveEvent()

    /**
     * The entry is prefixed with a fixed day of "01/", so the month and year entry becomes a full
     * date that CreditCardRequest.LongValidationFormatter can parse. A null expirationDate throws
     * NullPointerException. Text that does not match the formatter throws DateTimeParseException.
     */
    fun parseExpirationDate(): LocalDate {
        return LocalDate.parse(
            "01/" + expirationDate!!,
            CreditCardRequest.LongValidationFormatter
        )
    }
}
