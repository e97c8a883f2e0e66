/*
 * Exposes the repository's scan result and rewards and triggers one scan fetch on creation,
 * passing any failure to the base error handler.
 */
package com.selnonex.dairyqueen.features.scan

import androidx.lifecycle.viewModelScope
import cg.UserRepository
import kotlinx.coroutines.launch
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

class ScanViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    userRepository: UserRepository,
) : BaseViewModel(activityViewState) {

    val scanResult = userRepository.scanResult
    var rewards = userRepository.rewards

    init {
        viewModelScope.launch {
            // The returned value is discarded; only failures are acted on here.
            runCatching { userRepository.fetchScanResults() }
                .onFailure { handleError(it) }
        }
    }
}
