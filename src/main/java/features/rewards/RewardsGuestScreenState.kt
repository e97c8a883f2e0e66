package features.rewards

/**
 * The guest rewards screen as drawn: the content server's title, logo description, description
 * and up to three bullet items (image and caption), and the sign-in button with its text.
 */
data class RewardsGuestScreenState(
    val onSignInClick: () -> Unit,
    val signInText: String,
    val logoDescription: String?,
    val description: String,
    val items: List<RewardsBulletItemModel>,
    val title: String?,
)
