package com.selnonex.dairyqueen.features.mydq.messages

import cg.UserRepository
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

/**
 * messages is the repository's property, read once when the view model is built.
 */
class MessagesViewModel(activityViewState: SingleLiveEvent<ActivityViewState>, userRepository: UserRepository) :
    BaseViewModel(activityViewState) {

    /**
     * The list of messages the current user has received
     */
    val messages = userRepository.messages
}
