/*
 * Holds the forgot-password screen's state: the email entered so far, a loading flag, and a
 * Success or Failure outcome. Both the flag and the outcome are published through SingleLiveEvent
 * for observers.
 */
package com.selnonex.dairyqueen.features.onboarding.forgotpassword

import cg.UserRepository
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

class ForgotPasswordViewModel(activityViewState: SingleLiveEvent<ActivityViewState>, val userRepository: UserRepository) : BaseViewModel(activityViewState) {

    var loading = SingleLiveEvent<Boolean>()

    var forgotPasswordState = SingleLiveEvent<ForgotPasswordState>()

    var email: String = ""

    sealed class ForgotPasswordState {
        object Success : ForgotPasswordState()
        object Failure : ForgotPasswordState()
    }
}
