package app.wallet

import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.base.BaseViewModel
import app.task.CoroutineTask
import app.livedata.SingleEventLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import l8.j0_2

class WalletViewModel(activityViewState: SingleEventLiveData, val userRepository: UserRepository) : BaseViewModel(activityViewState) {


    val rewardsCache = j0_2()

    val rewardsState: MutableStateFlow<Any?> = MutableStateFlow(null)

    /**
     * Read-only view of rewardsState for observers.
     */
    val rewardsStateFlow: StateFlow<Any?> = rewardsState.asStateFlow()


    init {

        // Rewards are requested once on creation. Callers may call loadRewards again later.
        loadRewards()

    }

    fun loadRewards() {

        // The cast lets CoroutineTask be passed as launch's block. Running in viewModelScope ties
        // the work to this view model's lifetime.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = CoroutineTask(this, null, 2) as suspend CoroutineScope.() -> Unit)

    }

}
