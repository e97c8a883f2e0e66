package support

import app.livedata.SingleEventLiveData
import app.viewmodel.BaseViewModel
import repositories.RedeemablesRepository
import repositories.UserRepository

/**
 * The view model of view-model slot 63, as the graph builds it: the account, the redeemables and
 * the activity's view state. No screen requests it by this name, so nothing reads it; it keeps
 * what it is given and reports loading and errors through the shared view state.
 */
class SupportViewModel(
    val userRepository: UserRepository,
    val redeemablesRepository: RedeemablesRepository,
    activityViewState: SingleEventLiveData,
) : BaseViewModel(activityViewState)
