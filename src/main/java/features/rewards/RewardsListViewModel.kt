package features.rewards

import app.account.AccountRepository
import app.account.CmsContentRepository
import app.analytics.RewardsViewTracker
import app.livedata.SingleEventLiveData
import app.viewmodel.BaseViewModel

class RewardsListViewModel(
    activityViewState: SingleEventLiveData,
    userRepository: AccountRepository,
    loyaltyRepository: CmsContentRepository,
    val navigator: RewardsViewTracker
) : BaseViewModel(activityViewState) {

    /**
     * Both values are read once at construction, so this view model keeps whichever objects the
     * repositories returned then.
     */
    val loyaltyData = loyaltyRepository.rewardsState
    val userData = userRepository.userState

    /** The content server's rewards copy under the name the guest rewards screen collects. */
    val rewardsState get() = loyaltyData
}
