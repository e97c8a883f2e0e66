/*
 * Exposes the main screen's login status, derived from the user repository's profile LiveData,
 * along with a navigated flag and a one-shot Boolean event stream.
 */
package com.selnonex.dairyqueen

import androidx.lifecycle.MediatorLiveData
import activitystate.ActivityViewState
import viewmodel.BaseViewModel
import preferences.SharedPreferenceManager
import events.SingleLiveEvent
import repository.UserRepository

internal class MainActivityViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    val sharedPreferenceManager: SharedPreferenceManager,
    userRepository: UserRepository,
) : BaseViewModel(activityViewState) {
    /**
     * Plain var rather than LiveData, so changes to it are not observable.
     */
    var navigated = false
    /**
     * Stays unset until the profile source emits while the mediator has an active observer; then
     * it is true for a non-null profile.
     */
    val loggedIn = MediatorLiveData<Boolean>()

    val events = SingleLiveEvent<Boolean>()

    init {
        // Tracks whether a user profile is present
        loggedIn.addSource(userRepository.userProfile) { profile -> loggedIn.value = profile != null }
    }
}
