package rewards.about

import analytics.Analytics
import app.account.CmsContentRepository
import app.livedata.SingleEventLiveData
import base.BaseViewModel

class AboutRewardsViewModel constructor(
    activityViewState: SingleEventLiveData,
    loyaltyRepository: CmsContentRepository,
    private val analytics: Analytics
) : BaseViewModel(activityViewState) {

    /**
     * Exposes the repository's rewardsState directly, so the screen observes the repository's own
     * state.
     */
    val loyaltyState = loyaltyRepository.rewardsState
}
