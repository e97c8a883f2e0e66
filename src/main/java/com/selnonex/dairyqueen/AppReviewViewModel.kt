/*
 * Holds two one-shot Boolean events, for a review prompt and for its dismissal, alongside the base
 * view state.
 */
package com.selnonex.dairyqueen

import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

class AppReviewViewModel(activityViewState: SingleLiveEvent<ActivityViewState>) : BaseViewModel(activityViewState) {

    var reviewPrompt = SingleLiveEvent<Boolean>()
    var reviewDismissed = SingleLiveEvent<Boolean>()

}
