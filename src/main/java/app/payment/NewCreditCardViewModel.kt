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
     * This is the card passed in for editing. It is null for a new card, which leaves every field
     * empty.
     */
    private val billingAccount = savedStateHandle.get<NewBillingAccount>("CREDIT_CARD")

    private val numberFlow = MutableStateFlow(
        TextFieldState(
            TextFieldValue(billingAccount?.number.orEmpty()),
            FieldError.NONE
        )
    )
    /**
     * Shows the stored expiration as text in NewBillingAccount.MMYY_FORMATTER's pattern.
     */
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
    /**
     * Starts unchecked, even when editing an existing card.
     */
    private val saveForFutureUseFlow = MutableStateFlow(false)

    /**
     * A change to any one field rebuilds the whole view state.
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

    val screenState = SingleEventLiveData()
}
