package schedule

import app.analytics.ScreenViewTracker
import app.livedata.SingleEventLiveData
import app.runtime.FeatureHelper
import app.viewmodel.BaseViewModel
import repositories.UserRepository

/**
 * The view model of view-model slot 34, as the graph builds it: the activity's view state, the
 * account, its screen-view tracker (DependencyFactory.scheduleScreenTracker) and a feature helper.
 * No screen requests it by this name, so nothing reads it; it keeps what it is given.
 */
class ScheduleViewModel(
    activityViewState: SingleEventLiveData,
    val userRepository: UserRepository,
    val screenTracker: ScreenViewTracker,
    val featureHelper: FeatureHelper,
) : BaseViewModel(activityViewState)
