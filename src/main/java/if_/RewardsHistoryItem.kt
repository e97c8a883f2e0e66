package if_

/** A points-history entry under the name the history view model (features/rewards/history) reads it by. */
typealias RewardsHistoryItem = rewards.RewardsHistoryEntry
