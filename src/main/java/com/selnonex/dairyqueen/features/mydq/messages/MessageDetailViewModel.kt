/*
 * Gives the message detail screen its repository and a deleteStatus event that carries each delete
 * result.
 */
package com.selnonex.dairyqueen.features.mydq.messages

import cg.UserRepository
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

class MessageDetailViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    val userRepository: UserRepository
) : BaseViewModel(activityViewState) {

    var deleteStatus: SingleLiveEvent<Boolean> = SingleLiveEvent()
}
