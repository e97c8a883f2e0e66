/*
 * Loads the user's preference center on creation, keeps the toggled copy in _preferenceCenter, and
 * saves only the groups that changed. Outcomes leave in one of two ways: as PopBack events
 * appended to selectedItems, which is also exposed as selectedItemsFlow and uiEvents, or as
 * PreferenceState modals in popBack. isLoading covers the initial load and isSaving covers the
 * save call. onToggleChanged writes toggles in, and closeScreen and savePreferences read the same
 * _preferenceCenter to find what changed.
 */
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

    /**
     * True only while the init load runs; clearLoading resets it after either success or failure.
     */
    private val _isLoading = MutableStateFlow(false)
    internal val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Starts with a null center, so changedTitles and getPreferenceItems return empty lists until
     * the load finishes. A close before then emits PopBack() at once.
     */
    private val _preferenceCenter = MutableStateFlow(PreferenceCenterInfo(preferenceCenter = null))
    internal val preferenceCenter: StateFlow<PreferenceCenterInfo> = _preferenceCenter.asStateFlow()

    /**
     * Grows only through addItem; no code here removes an entry, so each emission carries every
     * earlier event.
     */
    private val _selectedItems = MutableStateFlow(emptyList<PopBack>())
    internal val selectedItems = _selectedItems.asStateFlow()

    /**
     * Starts as NonePreference.INSTANCE, and hideModal returns it to that value.
     */
    private val _popBack = MutableStateFlow<PreferenceState>(NonePreference.INSTANCE)
    internal val popBack = _popBack.asStateFlow()

	init {
		viewModelScope.launch {
			_isLoading.value = true
			// On failure the center stays null and a PopBack with loadError = true is queued.
			runCatching { userRepository.getPreferenceCenter() }
				.onSuccess { _preferenceCenter.value = PreferenceCenterInfo(it) }
				.onFailure { addItem(PopBack(loadError = true)) }
			// Reached after either outcome, because runCatching keeps the exception from skipping
			// it.
			clearLoading()
		}
	}

    private fun clearLoading() {
        _isLoading.value = false
	}

	fun addItem(item: PopBack) {
		// The new list is built from the current one, so two concurrent adds both survive.
		_selectedItems.update {
			analytics.onStateUpdate()
			it + item
		}
	}

    /** The events the fragment collects: the first PopBack closes the screen. */
    internal val selectedItemsFlow: StateFlow<List<PopBack>> get() = selectedItems
    internal val uiEvents: StateFlow<List<PopBack>> get() = selectedItems

    private val _isSaving = MutableStateFlow(false)
    internal val isSaving: StateFlow<Boolean> = _isSaving.asStateFlow()

    fun onToggleChanged(id: String, isEnabled: Boolean) {
        // toggled returns the same info when no center is loaded, so a toggle made before the load
        // finishes is dropped.
        _preferenceCenter.update { it.toggled(id, isEnabled) }
    }

    /** Close asks first when toggles are unsaved; otherwise the screen closes with no message. */
    fun closeScreen() {
        // A group toggled on and then back off is still touched but equals its initial state, so
        // it is not listed and the screen closes.
        val titles = _preferenceCenter.value.changedTitles()
        if (titles.isEmpty()) {
            addItem(PopBack())
        } else {
            _popBack.value = ShowUnsavedChanges(titles)
        }
    }

    fun hideModal() {
        _popBack.value = NonePreference.INSTANCE
    }

    /**
     * Sends only the groups whose state differs from the loaded one. All saved closes the screen
     * with saveSuccess = true; a group the server refused keeps the screen open with its title listed.
     */
    fun savePreferences() {
        // Clears any ShowUnsavedChanges or SaveFailed modal before the save starts.
        hideModal()
        val items = _preferenceCenter.value.getPreferenceItems()
        if (items.isEmpty()) {
            addItem(PopBack(saveSuccess = true))
            return
        }
        viewModelScope.launch {
            _isSaving.value = true
            runCatching { userRepository.setUserPreferences(items) }
                .onSuccess { results ->
                    val failedIds = results.filter { it?.status != "success" }.map { it?.groupId }
                    // Titles are read before saved() runs and matched by id against failedIds.
                    val failedTitles = _preferenceCenter.value.center?.sections
                        ?.flatMap { it.preferences }
                        ?.filter { it.preferenceId in failedIds }
                        ?.map { it.preferenceTitle } ?: emptyList()
                    // Saved groups take their current state as the new baseline. Failed ones stay
                    // touched and different, so the next save sends them again.
                    _preferenceCenter.update { it.saved(failedIds) }
                    _isSaving.value = false
                    if (failedIds.isEmpty()) {
                        addItem(PopBack(saveSuccess = true))
                    } else {
                        _popBack.value = SaveFailed(failedTitles)
                    }
                }
                .onFailure {
                    _isSaving.value = false
                    // A thrown error, as opposed to per-group failures, leaves _preferenceCenter
                    // unchanged and reports saveSuccess = false.
                    addItem(PopBack(saveSuccess = false))
                }
        }
    }
}
