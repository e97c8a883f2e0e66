/*
 * Turns UI state into navigation. SignInEventHandler reads the current sign-in outcome and
 * navigates according to it, and DealRedeemedEventHandler opens the redeemed-deal barcode route
 * once a redemption is present. Neither changes the state it reads, so each handle call with an
 * unchanged state navigates again.
 */
package app.mfa

import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import app.cart.LambdaDispatcher
import app.deals.DealsRedeemedBarcodeRoute
import app.navigation4.AccountNavigator
import app.ui2.ActionFactory
import deal.redeem.DealRedeemedState

class SignInEventHandler(
    private val signInState: State<SignInState?>,
    private val navigator: AccountNavigator
) {
    fun handle() {
        val state = signInState.value
        when (state) {
            is IncompleteUser -> {
                // The four IncompleteUser values go under fixed string keys, and whatever reads
                // this bundle has to use the same keys.
                val bundle = bundleOf(
                    Pair("IncompleteUser", state.user),
                    Pair("SignUpMethod", state.signUpMethod),
                    Pair("BffToken", state.bffToken),
                    Pair("RefreshToken", state.refreshToken)
                )
                navigator.navigate(
                    Pair("mfaIncompleteUser", bundle)
                )
            }
            InvalidCredentials -> {
                navigator.navigate(
                    Pair("mfaInvalidCredentials", true)
                )
            }
            SignInSuccess -> {
                navigator.navigate(
                    Pair("signInSuccess", true)
                )
            }
            // No outcome yet, so nothing navigates.
            null -> {}
        }
    }
}

class DealRedeemedEventHandler(
    private val dealRedeemedState: State<DealRedeemedState>,
    private val navigator: AccountNavigator
) {
    fun handle() {
        if (dealRedeemedState.value.redemption != null) {
            navigator.navigateTo(DealsRedeemedBarcodeRoute, ActionFactory.create(LambdaDispatcher(5)))
        }
    }
}
