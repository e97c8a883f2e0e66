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

    /** The rewards FAQ page the screen's FAQ button opens: the user's country's support links. */
    val faqUrl: String
        get() = analytics.getSupportUrls().faqUrl
}
