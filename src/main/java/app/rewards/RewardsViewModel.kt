package app.rewards

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.RewardsViewTracker
import app.livedata.SingleEventLiveData
import app.errors.BaseViewModel
import app.runtime.FeatureHelper
import app.account.AccountRepository
import app.account.CmsContentRepository
import app.account.CouponRepository
import app.account.LoyaltyRewardsRepository
import app.ui.deals.TextButtons
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RewardsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val tracker: FeatureHelper,
    private val getRewardsForUser: RewardsForUser,
    private val activityTracker: RewardsViewTracker,
    private val couponRepository: CouponRepository,
    activityViewState: SingleEventLiveData,
    loyaltyRepository: CmsContentRepository,
    redeemablesRepository: LoyaltyRewardsRepository,
    userRepository: AccountRepository
) : BaseViewModel(activityViewState) {

    val userProfile = userRepository.getUserState()
    /**
     * Starts as DealsComposables, which screenState maps to loading = true until start() delivers
     * Content.
     */
    private val rewardsContent = MutableStateFlow<RewardsBase>(DealsComposables)
    /**
     * Pending one-shot events; each stays queued until consumeEvent removes it by label.
     */
    private val _events = MutableStateFlow<List<Labeled>>(emptyList())
    val events = _events.asStateFlow()
    /**
     * Emits a new State whenever any of the four sources emits; the coupon disclaimer is read from
     * cache only at those moments.
     */
    val screenState = combine(
        flow = rewardsContent,
        flow2 = redeemablesRepository.observeRedeemables(),
        flow3 = redeemablesRepository.observePointsForLinkedUser(),
        flow4 = loyaltyRepository.getRewardInfoAndPointsTiers()
    ) {
        state, redeemables, i, rewardInfo ->

        val currentRewards = (state as? Content)?.rewards.orEmpty()
        // Ineligible rewards are kept as unavailable rather than dropped; before Content arrives,
        // both lists are empty.
        val (eligibleRewards, removedRewards) = currentRewards.partition { it.isEligible }


        // Points fall back to 0 when the linked-user flow emits null.
        State(
            loading = state is DealsComposables,
            userRewards = TextButtons.asSafeCollection(eligibleRewards)!!,
            unavailableRewards = TextButtons.asSafeCollection(removedRewards)!!,
            headerTitle = rewardInfo?.title,
            headerDescription = rewardInfo?.description,
            userPoints = i ?: 0,
            appliedReward = redeemables,
            freeDeliveryDisclaimerText = couponRepository.getCachedCoupon().rewardDisclaimer
        )
    }

    /** The collection start() launched last, if any. */
    private var rewardsWatcher: kotlinx.coroutines.Job? = null

    fun start() {
        // updateActivityViewState runs only when a reward id was saved under REWARDS_KEY.
        if (savedStateHandle.get<String>(REWARDS_KEY) != null) {
            updateActivityViewState()
        }
        // One watcher at a time: a start that comes again (the screen shown anew) replaces the last one, so each
        // start loads the rewards once (observeRewards reloads them for its watcher).
        rewardsWatcher?.cancel()
        rewardsWatcher = viewModelScope.launch {
            getRewardsForUser.redeemablesRepository.observeRewards().collect { rewards ->
                rewardsContent.value = Content(rewards)
            }
        }
    }

    /**
     * Removes every queued event with that label, so events that share a label are consumed
     * together.
     */
    fun consumeEvent(event: Labeled): Unit = _events.update { list -> list.filterNot {
        it.label == event.label
    } }

    /**
     * Does nothing if content has not loaded yet or no reward matches rewardId.
     */
    fun selectReward(rewardId: String) {
        val currentContent = rewardsContent.value
        (currentContent as? Content)?.rewards?.let { rewards ->
            val clickedReward = rewards.firstOrNull { it.reference == rewardId } ?: return

            val rewardDetailEvent: Labeled = ViewRewardDetail(
                reward = clickedReward
            )
            // Each pushed event gets a fresh label so it can be consumed individually.
            _events.update {
                // The label is set inside the update block; if update retries, the event gets
                // another fresh id before being appended.
                rewardDetailEvent.label = tracker.generateId()
                it + rewardDetailEvent
            } }
    }

    /**
     * The screen was opened for one reward (the rewardid deep link): once the rewards have loaded,
     * that reward's detail opens as if it were tapped. The id is taken out of the saved state, so
     * coming back to the list does not open it again.
     */
    private fun updateActivityViewState() {
        val rewardId = savedStateHandle.remove<String>(REWARDS_KEY) ?: return
        viewModelScope.launch {
            rewardsContent.first { it is Content }
            selectReward(rewardId)
        }
    }


    private val REWARDS_KEY: String = "rewardId"
}
