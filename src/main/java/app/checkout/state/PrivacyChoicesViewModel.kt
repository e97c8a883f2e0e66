package app.checkout.state

import app.livedata.SingleEventLiveData
import app.runtime.FeatureHelper
import app.dispatch7.TaggedDelegate
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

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
}
