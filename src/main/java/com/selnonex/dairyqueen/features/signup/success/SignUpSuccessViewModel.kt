/*
 * Keeps the sign-up manager for the success screen and finishes the sign-up once, when the view
 * model is constructed.
 */
package com.selnonex.dairyqueen.features.signup.success

import livedata.SingleLiveEvent
import signup.SignUpManager
import viewmodel.BaseViewModel
import viewstate.ActivityViewState

class SignUpSuccessViewModel(activityViewState: SingleLiveEvent<ActivityViewState>,
                             val signUpManager: SignUpManager
): BaseViewModel(activityViewState) {
  init {
    signUpManager.finishSignUp()
  }
}
