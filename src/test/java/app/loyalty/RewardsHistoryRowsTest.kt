/*
 * Checks that RewardsHistoryItem.of turns each RewardsHistoryEntry into a row of the expected
 * RewardsActivityType, carrying the entry's value, its today flag and its formatted date.
 */
package app.loyalty

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import rewards.RewardEventType
import rewards.RewardsActivityType
import rewards.RewardsHistoryEntry
import rewardshistory.RewardsHistoryItem

/**
 * M35: the rows the rewards history screen shows for the user repository's entries: the kind of
 * each event, its points and day (the view model keeps only the events the app knows).
 */
class RewardsHistoryRowsTest {

    /**
     * Only the title, type, value and today flag vary. Every entry shares one date and one
     * formatted date, and isRedeemable is true exactly when a type is given.
     */
    private fun entry(title: String, type: RewardEventType?, value: String, today: Boolean = false) = RewardsHistoryEntry(
        description = "", eventTitle = title, eventValue = value, date = LocalDate.of(2026, 12, 14), isToday = today,
        totalPoints = 0, isRedeemable = type != null, type = type, formattedDate = "12/14/26", value = value,
    )

    @Test
    fun eachKnownEventBecomesARowOfItsKind() {
        // The first and last entries share the title "Points Earned" but are expected as EARNED
        // and ADJUSTED, so the row kind cannot come from the title alone.
        val rows = listOf(
                entry("Points Earned", RewardEventType.PointsEarned, "230", today = true),
                entry("Rewards Redeemed", RewardEventType.Redeemed, "500"),
                entry("Points Expired", RewardEventType.PointsExpired, "40"),
                entry("Bonus Points Earned", RewardEventType.BonusPointsEarned, "100"),
                entry("Points Earned", RewardEventType.PointsAdjusted, "10"),
            ).map(RewardsHistoryItem::of)
        // Only the first entry is marked today, so only the first row carries true.
        assertEquals(
            listOf(
                RewardsHistoryItem(RewardsActivityType.EARNED, "230", true, "12/14/26"),
                RewardsHistoryItem(RewardsActivityType.REDEEMED, "500", false, "12/14/26"),
                RewardsHistoryItem(RewardsActivityType.EXPIRED, "40", false, "12/14/26"),
                RewardsHistoryItem(RewardsActivityType.BONUS, "100", false, "12/14/26"),
                RewardsHistoryItem(RewardsActivityType.ADJUSTED, "10", false, "12/14/26"),
            ),
            rows,
        )
    }
}
