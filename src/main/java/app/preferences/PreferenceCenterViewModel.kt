package app.preferences

import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.base.BaseViewModel
import app.livedata.SingleEventLiveData
import app.runtime.FeatureHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PreferenceCenterViewModel(
    activityViewState: SingleEventLiveData,
    private val analytics: FeatureHelper,
    private val userRepository: AccountRepository,
) : BaseViewModel(activityViewState) {

    private val _isLoading = MutableStateFlow(false)
    internal val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _preferenceCenter = MutableStateFlow(PreferenceCenterInfo(preferenceCenter = null))
    internal val preferenceCenter: StateFlow<PreferenceCenterInfo> = _preferenceCenter.asStateFlow()

    private val _selectedItems = MutableStateFlow(emptyList<PopBack>())
    internal val selectedItems = _selectedItems.asStateFlow()

    private val _popBack = MutableStateFlow<PreferenceState>(NonePreference)
    internal val popBack = _popBack.asStateFlow()

	/**
	 * isLoading is set before the fetch and cleared after success or failure alike.
	 */
	init {
		viewModelScope.launch {
			_isLoading.value = true
			runCatching { userRepository.getPreferenceCenter() }
				.onSuccess { _preferenceCenter.value = PreferenceCenterInfo(it) }
				.onFailure { addItem(PopBack(loadError = true)) }
			clearLoading()
		}
	}

    private fun clearLoading() {
        _isLoading.value = false
	}

	fun addItem(item: PopBack) {
		// MutableStateFlow.update can retry this lambda under contention, so onStateUpdate() may
		// run more than once per item.
		_selectedItems.update {
			analytics.onStateUpdate()
			// Appends; duplicates and arrival order are kept.
			it + item
		}
	}
}
