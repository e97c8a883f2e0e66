package features.rewards

/** What the guest rewards screen can do: its one button takes the guest to sign in or sign up. */
data class RewardsGuestScreenActions(
    val onSignInClick: () -> Unit,
)
