package rewardshost

/** The view model the graph builds under this name (view-model slot 60): rewardshistory.RewardsHistoryViewModel. */
typealias RewardsViewModelHolder = rewardshistory.RewardsHistoryViewModel
