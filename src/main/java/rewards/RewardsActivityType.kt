package rewards

/**
 * The kind of a row on the rewards history screen: it picks the row's title, whether the points
 * show with a minus (EXPIRED), a plus (EARNED, ADJUSTED, BONUS) or not at all (REDEEMED, which
 * shows the star instead).
 */
enum class RewardsActivityType {
    REDEEMED,
    EXPIRED,
    EARNED,
    ADJUSTED,
    BONUS;

    companion object {
        /** The screen's kind for a repository event; null stays null (the row gets no title). */
        @JvmStatic
        fun of(type: RewardEventType?): RewardsActivityType? = when (type) {
            RewardEventType.PointsEarned -> EARNED
            RewardEventType.PointsAdjusted -> ADJUSTED
            RewardEventType.BonusPointsEarned -> BONUS
            RewardEventType.PointsExpired -> EXPIRED
            RewardEventType.Redeemed -> REDEEMED
            null -> null
        }
    }
}
