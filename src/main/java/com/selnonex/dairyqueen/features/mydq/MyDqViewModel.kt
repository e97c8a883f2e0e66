/*
 * Exposes the repository's user and status live data and, once on creation, refreshes the user in
 * viewModelScope. getUser runs before signIn, and a throw from getUser skips signIn. Errors are
 * only logged, so the observed live data is the screen's only result.
 */
package com.selnonex.dairyqueen.features.mydq

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import event.SingleLiveEvent
import kotlinx.coroutines.launch
import logging.Logger
import preferences.SharedPreferenceManager
import repository.CartRepository
import repository.UserRepository
import viewstate.ActivityViewState

class MyDqViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    val userRepository: UserRepository,
    val sharedPreferenceManager: SharedPreferenceManager,
    val cartRepository: CartRepository
) : BaseViewModel(activityViewState) {
    val userLiveData = userRepository.getUserLiveData
    val statusLiveData = userRepository.getStatusLiveData

    init {
        viewModelScope.launch {
            try {
                userRepository.getUser(true)
                userRepository.signIn(true)
            } catch (t: Throwable) {
                Logger.Forest.e(t)
            }
        }
    }
}
