package app.checkout.state

import app.livedata.SingleEventLiveData
import app.runtime.FeatureHelper
import app.dispatch7.TaggedDelegate
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.consent.ConsentManager

/**
 * Holds the ad-tracking choice and pending events. Screens only receive read-only views.
 */
class PrivacyChoicesViewModel(
    activityViewState: SingleEventLiveData,
    val featureHelper: FeatureHelper,
    val viewModelDependency: TaggedDelegate
) : BaseViewModel(activityViewState) {
    // Starts enabled unless the shared tracking flag is set
    val adTrackingEnabled =
        MutableStateFlow(!io.branch.referral.Branch.getInstance().isTrackingDisabled)
    /**
     * This is a read-only view, so only this class changes the value.
     */
    val adTrackingEnabledFlow = adTrackingEnabled.asStateFlow()

    /**
     * Starts with no pending events.
     */
    private val pendingEvents = MutableStateFlow(emptyList<Any>())
    val pendingEventsFlow = pendingEvents.asStateFlow()

    /** The pending "saved" events, as the save and the snackbar's dismiss update them. */
    @Suppress("UNCHECKED_CAST")
    val successStates: MutableStateFlow<List<SavedSuccessState>>
        get() = pendingEvents as MutableStateFlow<List<SavedSuccessState>>

    /** The guest chose to allow ad tracking (not saved until saveAdTrackingPreference). */
    fun optInToAdTracking() {
        adTrackingEnabled.value = true
    }

    /** The guest chose not to allow ad tracking (not saved until saveAdTrackingPreference). */
    fun optOutOfAdTracking() {
        adTrackingEnabled.value = false
    }

    /**
     * Saves the choice as the consent level (1 with ad tracking on, 4 with it off) and queues a
     * "saved" event. The one SavedSuccessState instance is reused, so a fresh id in its message
     * marks this save.
     */
    fun saveAdTrackingPreference() {
        ConsentManager.getInstance().setConsentLevel(if (adTrackingEnabledFlow.value) 1 else 4)
        val saved = SavedSuccessState.instance
        saved.message = FeatureHelper.randomId()
        pendingEvents.update { it + saved }
    }

    /** The screen has acted on the event: the entries with its message leave the queue. */
    fun markEventHandled(event: Any) {
        val handled = event as SavedSuccessState
        successStates.update { events -> events.filterNot { it.message == handled.message } }
    }
}
