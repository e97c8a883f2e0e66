/*
 * Adds nothing to BaseViewModel; it only passes the shared activity view state through.
 */
package com.selnonex.dairyqueen

import activitystate.ActivityViewState
import viewmodel.BaseViewModel
import events.SingleLiveEvent

internal class OnboardingActivityViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>
) : BaseViewModel(activityViewState)
