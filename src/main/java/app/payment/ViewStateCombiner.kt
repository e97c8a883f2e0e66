/*
 * Flattens the view model's five form flows into one NewCreditCardViewState each time any of them
 * emits. Edit mode and sign-in status are not flows, so they are read again from the saved state
 * and preferences on every call.
 */
package app.payment

class ViewStateCombiner(private val viewModel: NewCreditCardViewModel) {
    public operator fun invoke(
        numberState: TextFieldState,
        expirationState: TextFieldState,
        cvvState: TextFieldState,
        zipCodeState: TextFieldState,
        saveForFutureUse: Boolean
    ): NewCreditCardViewState {

        val isEdit = viewModel.savedStateHandle.contains("CREDIT_CARD")
        val isSignedIn = viewModel.sharedPrefsManager.hasLoyaltyAuthenticationToken()
        return NewCreditCardViewState(
            isEdit,
            isSignedIn,
            numberState.value,
            numberState.error,
            expirationState.value,
            expirationState.error,
            cvvState.value,
            cvvState.error,
            zipCodeState.value,
            zipCodeState.error,
            saveForFutureUse
        )
    }
}
