/*
 * Holds a single-fire UiState event. Success is a class, so each instance is distinct, unlike the
 * three singleton states.
 */
package com.selnonex.dairyqueen.features.mydq

import androidx.lifecycle.ViewModel
import event.SingleLiveEvent

class UserUpdateViewModel : ViewModel() {
    var uiState = SingleLiveEvent<UiState>()

    sealed class UiState {
        object Empty : UiState()
        object Loading : UiState()
        class Success : UiState()
        object Failure : UiState()
    }
}
