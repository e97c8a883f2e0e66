package app.menu4

/** The reward fragment (NewRewardFragment) as ProductAdapter3 names it. */
typealias RewardFragment = NewRewardFragment
