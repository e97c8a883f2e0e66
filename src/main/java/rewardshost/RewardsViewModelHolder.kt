package rewardshost

/** The view model the graph builds under this name (view-model slot 60): the rewards history's. */
typealias RewardsViewModelHolder = com.selnonex.dairyqueen.features.rewards.history.RewardsHistoryViewModel
