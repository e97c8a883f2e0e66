package rewardshistory

/** The history view model under the name RewardsHistoryFragment imports: the first commit's, in features/rewards/history. */
typealias RewardsHistoryViewModel = com.selnonex.dairyqueen.features.rewards.history.RewardsHistoryViewModel
