package rewardshistory

import rewards.RewardsActivityType
import rewards.RewardsHistoryEntry

/**
 * One history row's data: its kind (null gives an untitled row), the points as digits, and the
 * day, shown as "today" when it is, else as the text in date.
 */
data class RewardsHistoryItem(
    val type: RewardsActivityType?,
    val points: String,
    val isToday: Boolean,
    val date: String,
) {
    companion object {
        @JvmStatic
        fun of(entry: RewardsHistoryEntry): RewardsHistoryItem =
            RewardsHistoryItem(RewardsActivityType.of(entry.type), entry.value, entry.isToday, entry.formattedDate)
    }
}
