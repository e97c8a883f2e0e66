package com.selnonex.dairyqueen

import androidx.lifecycle.ViewModel
import events.SingleLiveEvent

/**
 * Carries menu action states and menu navigation requests as single-shot events.
 */
class MenuActionsViewModel : ViewModel() {

    private val _state = SingleLiveEvent<ActionState>()
    /**
     * This is the same instance as _state, so holders of actionStates can also post to it.
     */
    val actionStates = _state

    private val _navEvents = SingleLiveEvent<ActionEvent>()
    /**
     * This is the same instance as _navEvents.
     */
    val events = _navEvents

    sealed class ActionState {
        object Confirmed : ActionState()
        object Dismissed : ActionState()
    }

    sealed class ActionEvent {
        object OpenMenu : ActionEvent()
    }
}
