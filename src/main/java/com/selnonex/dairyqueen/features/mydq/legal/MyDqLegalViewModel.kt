/*
 * View model for the legal screen. It passes the activity view state to BaseViewModel and exposes
 * the shared preference manager, with no logic of its own.
 */
package com.selnonex.dairyqueen.features.mydq.legal

import preferences.SharedPreferenceManager
import state.ActivityViewState
import livedata.SingleLiveEvent
import base.BaseViewModel

class MyDqLegalViewModel(activityViewState: SingleLiveEvent<ActivityViewState>,
                          val sharedPreferenceManager: SharedPreferenceManager) : BaseViewModel(activityViewState) {

}
