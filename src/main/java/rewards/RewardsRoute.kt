package rewards

/** The rewards list route (an optional reward id to open) under the name the compose shell's rewards graph starts at. */
typealias RewardsRoute = features.rewards.RewardsListRoute
