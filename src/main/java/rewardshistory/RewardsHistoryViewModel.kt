package rewardshistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import cg.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import qf.ActivityViewState

/**
 * Reads the guest's points history once, when the screen opens: loading until the repository
 * answers, then the rows (newest first, as the server lists them). A failure goes to the shared
 * error handling and leaves an empty history.
 */
class RewardsHistoryViewModel(
    activityViewState: MutableLiveData<in ActivityViewState>,
    private val userRepository: UserRepository,
) : BaseViewModel(activityViewState) {

    private val _state = MutableStateFlow<RewardsHistoryUiState>(RewardsHistoryLoading)
    val state: StateFlow<RewardsHistoryUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            runCatching { userRepository.getRewardsHistory() }
                .onSuccess { _state.value = RewardsHistoryLoaded(RewardsHistoryItem.rows(it)) }
                .onFailure {
                    handleError(it)
                    _state.value = RewardsHistoryLoaded(null)
                }
        }
    }
}
