/*
 * Holds the form for a new or edited credit card. The four text fields and the save-for-future-use
 * flag each live in their own MutableStateFlow, and viewStateFlow merges them through
 * ViewStateCombiner for the UI. An edit only replaces a field's text and clears its error.
 * saveCard validates all four fields, writes each result back as that field's error, and publishes
 * a NewBillingAccount on screenState only when every field is VALID.
 */
package app.payment

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common2.CaseDispatcher
import app.delegate.DelegateAdapter
import app.livedata.SingleEventLiveData
import app.settings3.AppPreferences
import app.support.FieldError
import app.viewmodel.BaseViewModel
import com.selnonex.dairyqueen.common.domain.checkout.NewBillingAccount
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class NewCreditCardViewModel(
    activityViewState: SingleEventLiveData,
    val savedStateHandle: SavedStateHandle,
    val sharedPrefsManager: AppPreferences,
    val tracker: CaseDispatcher,
    val repository: DelegateAdapter
) : BaseViewModel(activityViewState) {

    /**
     * Null for a new card. When present, it prefills the fields below, and saveCard reuses its id.
     */
    private val billingAccount = savedStateHandle.get<NewBillingAccount>("CREDIT_CARD")

    private val numberFlow = MutableStateFlow(
        TextFieldState(
            TextFieldValue(billingAccount?.number.orEmpty()),
            FieldError.NONE
        )
    )
    private val expirationFlow =
        MutableStateFlow(
            TextFieldState(
                TextFieldValue(
                    billingAccount?.cardExpiration?.format(NewBillingAccount.MMYY_FORMATTER)
                        .orEmpty()
                ),
                FieldError.NONE
            )
        )
    private val cvvFlow =
        MutableStateFlow(
            TextFieldState(
                TextFieldValue(billingAccount?.cvv.orEmpty()),
                FieldError.NONE
            )
        )
    private val zipCodeFlow =
        MutableStateFlow(
            TextFieldState(
                TextFieldValue(billingAccount?.zipcode.orEmpty()),
                FieldError.NONE
            )
        )
    private val saveForFutureUseFlow = MutableStateFlow(false)

    /**
     * Emits a new state whenever any of the five flows changes. Until the first combined value
     * arrives, subscribers see this initialValue, with empty fields, no errors, and the edit and
     * sign-in flags read once here.
     */
    val viewStateFlow = combine(
        numberFlow,
        expirationFlow,
        cvvFlow,
        zipCodeFlow,
        saveForFutureUseFlow,
        ViewStateCombiner(this)::invoke
    ).stateIn(
        viewModelScope, BaseViewModel.sharingStarted, initialValue = NewCreditCardViewState(
            savedStateHandle.contains("CREDIT_CARD"),
            sharedPrefsManager.hasLoyaltyAuthenticationToken(),
            TextFieldValue(), FieldError.NONE, TextFieldValue(), FieldError.NONE,
            TextFieldValue(), FieldError.NONE, TextFieldValue(), FieldError.NONE, false
        )
    )

    /**
     * Receives the NewBillingAccount built by a successful saveCard; a failed save leaves it
     * untouched.
     */
    val screenState = SingleEventLiveData()

    /**
     * The card number pattern the graph hands in (DelegateAdapter kind 4: 15 to 26 digits).
     */
    private val cardNumberPattern: Regex
        get() = repository.delegate as Regex

    /**
     * An edit clears the field's error; the fields are checked again only when the card is saved.
     */
    fun onCreditCardNumberChanged(value: TextFieldValue) {
        numberFlow.value = TextFieldState(value, FieldError.NONE)
    }

    fun onExpirationDateChanged(value: TextFieldValue) {
        expirationFlow.value = TextFieldState(value, FieldError.NONE)
    }

    fun onCvvChanged(value: TextFieldValue) {
        cvvFlow.value = TextFieldState(value, FieldError.NONE)
    }

    fun onZipCodeChanged(value: TextFieldValue) {
        zipCodeFlow.value = TextFieldState(value, FieldError.NONE)
    }

    fun onSaveForFutureUseChanged() {
        // This is a toggle: each call flips the flag, so two calls restore it.
        saveForFutureUseFlow.value = !saveForFutureUseFlow.value
    }

    /**
     * Blank text is EMPTY; a number that does not match the card pattern is INVALID.
     */
    fun validateCardNumber(text: String): FieldError = when {
        text.isBlank() -> FieldError.EMPTY
        // Blankness is tested before trimming and the pattern is matched on the trimmed text, so
        // surrounding spaces alone do not make a number INVALID.
        !cardNumberPattern.matches(text.trim()) -> FieldError.INVALID
        else -> FieldError.VALID
    }

    /**
     * The text is MMyy (NewBillingAccount.MMYY_FORMATTER); a month before the current one is
     * INVALID, as is text that does not parse.
     */
    fun validateExpirationDate(text: String): FieldError {
        if (text.isBlank()) return FieldError.EMPTY
        val expiration = parseExpiration(text) ?: return FieldError.INVALID
        val today = tracker.today()
        // The check is by month. On any day of the current month, a card for that month parses to
        // its 1st, which is not before the month's 1st, so it is VALID; a card for the previous
        // month is INVALID.
        return if (expiration.isBefore(today.withDayOfMonth(1))) FieldError.INVALID else FieldError.VALID
    }

    fun validateCvv(text: String): FieldError = when {
        text.isBlank() -> FieldError.EMPTY
        // For example, " 123 " and "1234" are VALID, while "12" and "12a" are INVALID.
        !text.trim().matches(Regex("[0-9]{3,4}")) -> FieldError.INVALID
        else -> FieldError.VALID
    }

    /**
     * Any non-blank text passes; no format is checked.
     */
    fun validateZipCode(text: String): FieldError =
        if (text.isBlank()) FieldError.EMPTY else FieldError.VALID

    /**
     * The first day of the month the text names, or null when it is not MMyy.
     */
    private fun parseExpiration(text: String): java.time.LocalDate? =
        try {
            java.time.YearMonth.parse(text.trim(), NewBillingAccount.MMYY_FORMATTER).atDay(1)
        } catch (e: java.time.format.DateTimeParseException) {
            null
        }

    /**
     * Checks every field. With an error, each field shows its own and nothing is sent; otherwise
     * screenState carries the new card (the id of a card being edited is kept).
     */
    fun saveCard() {
        val number = numberFlow.value.value.text
        val expiration = expirationFlow.value.value.text
        val cvv = cvvFlow.value.value.text
        val zipCode = zipCodeFlow.value.value.text

        val numberError = validateCardNumber(number)
        val expirationError = validateExpirationDate(expiration)
        val cvvError = validateCvv(cvv)
        val zipCodeError = validateZipCode(zipCode)

        // All four errors are written back before the early return. A failed save therefore shows
        // every field's error at once, and a field that passed shows VALID rather than NONE.
        numberFlow.value = TextFieldState(numberFlow.value.value, numberError)
        expirationFlow.value = TextFieldState(expirationFlow.value.value, expirationError)
        cvvFlow.value = TextFieldState(cvvFlow.value.value, cvvError)
        zipCodeFlow.value = TextFieldState(zipCodeFlow.value.value, zipCodeError)

        if (listOf(numberError, expirationError, cvvError, zipCodeError).any { it != FieldError.VALID }) {
            return
        }
        // parseExpiration cannot return null here, because expirationError is VALID only after the
        // text parsed. The field texts are stored untrimmed, so each is trimmed again here.
        screenState.value = NewBillingAccount(
            number.trim(),
            cvv.trim(),
            parseExpiration(expiration)!!,
            zipCode.trim(),
            saveForFutureUseFlow.value,
            billingAccount?.id
        )
    }
}
