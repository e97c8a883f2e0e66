package rewardshistory

/** What the history screen's controls do: the back arrow. */
class RewardsHistoryCallbacks(val onBack: () -> Unit)
