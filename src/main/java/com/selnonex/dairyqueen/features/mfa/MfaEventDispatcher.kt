package com.selnonex.dairyqueen.features.mfa

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.mfa.IncompleteUser
import app.mfa.InvalidCredentials
import app.mfa.MfaViewModel
import app.mfa.SignInSuccess

/**
 * Hands the code step's outcome back to the sign-in screen as a fragment result (the keys its
 * listeners wait for) and leaves the step. Other events are the screen's own and are ignored here.
 */
class MfaEventDispatcher(private val fragment: MfaFragment) {
    fun dispatch(event: Any?) {
        when (event) {
            SignInSuccess -> finish("MfaResultSignInComplete")
            InvalidCredentials -> finish("MfaResultIncorrectCredentials")
            is IncompleteUser -> finish(
                "MfaResultIncompleteUser",
                "IncompleteUser" to event.user,
                "SignUpMethod" to event.signUpMethod,
                "BffToken" to event.bffToken,
                "RefreshToken" to event.refreshToken,
            )
        }
    }

    private fun finish(key: String, vararg values: Pair<String, Any?>) {
        fragment.setFragmentResult(key, bundleOf(*values))
        fragment.findNavController().popBackStack()
    }
}

/** The dispatcher for this fragment's code-step events. */
@Suppress("UNUSED_PARAMETER")
fun MfaFragment.dispatchMfaEventsTo(resources: Resources, viewModel: MfaViewModel): MfaEventDispatcher =
    MfaEventDispatcher(this)
