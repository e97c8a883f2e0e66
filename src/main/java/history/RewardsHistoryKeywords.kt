package history

/**
 * The points-history event titles the app knows (lower case): only these rows show in the rewards
 * history, each as the kind the user repository reads from it.
 */
object RewardsHistoryKeywords {
    @JvmField
    val values: Set<String> = setOf(
        "points earned",
        "bonus points earned",
        "points expired",
        "rewards redeemed",
    )
}
