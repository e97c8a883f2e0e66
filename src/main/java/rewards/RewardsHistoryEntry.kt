package rewards

import java.time.LocalDate

/**
 * One row of the guest's points history as the user repository maps it: the server's texts, the
 * day it happened (and whether that is today), the balance after it, the kind of event (null when
 * the title is none the app knows), the day as "MM/dd/yy" ("" if it can't be formatted) and the
 * points as digits only.
 */
data class RewardsHistoryEntry(
    val description: String,
    val eventTitle: String,
    val eventValue: String,
    val date: LocalDate,
    val isToday: Boolean,
    val totalPoints: Int,
    val isRedeemable: Boolean,
    val type: RewardEventType?,
    val formattedDate: String,
    val value: String,
)
