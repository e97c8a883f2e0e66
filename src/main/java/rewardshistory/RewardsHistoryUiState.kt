package rewardshistory

/** The rewards history screen: loading, then the rows (null when the history could not be read). */
sealed class RewardsHistoryUiState

object RewardsHistoryLoading : RewardsHistoryUiState()

data class RewardsHistoryLoaded(val entries: List<RewardsHistoryItem>?) : RewardsHistoryUiState()
