package rewards

/**
 * What a points-history event was, read from its title (and, for adjustments and expiries, its
 * description) by the user repository.
 */
enum class RewardEventType {
    PointsEarned,
    PointsAdjusted,
    BonusPointsEarned,
    PointsExpired,
    Redeemed,
}
