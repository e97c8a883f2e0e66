/*
 * View model for the app help screen. It passes the activity view state to BaseViewModel and
 * exposes the shared preference manager, with no logic of its own.
 */
package com.selnonex.dairyqueen.features.mydq.help

import preferences.SharedPreferenceManager
import state.ActivityViewState
import livedata.SingleLiveEvent
import base.BaseViewModel

class AppHelpViewModel(activityViewState: SingleLiveEvent<ActivityViewState>,
                        val sharedPreferenceManager: SharedPreferenceManager) : BaseViewModel(activityViewState) {

}
