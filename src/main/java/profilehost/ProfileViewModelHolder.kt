package profilehost

import app.analytics.ScreenViewTracker
import app.livedata.SingleEventLiveData
import app.viewmodel.BaseViewModel

/**
 * The view model of view-model slot 29, as the graph builds it: the activity's view state, the
 * profile's and the account's role holders (DependencyFactory.profileRoleHolder/accountRoleHolder)
 * and its screen-view tracker. No screen requests it by this name, so nothing reads it; it keeps
 * what it is given.
 */
class ProfileViewModelHolder(
    activityViewState: SingleEventLiveData,
    val profileRoleHolder: ProfileRoleHolder,
    val accountRoleHolder: ProfileRoleHolder,
    val screenTracker: ScreenViewTracker,
) : BaseViewModel(activityViewState)

/**
 * The profile view model's role holders as the graph hands them over (one for the profile, one for
 * the account); the view model keeps them and reads nothing of them.
 */
class ProfileRoleHolder
