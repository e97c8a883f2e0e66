package rewards

/** The reward detail route under the name the compose shell's graph registers it by (the reward and fromCart travel in it). */
typealias RewardDetailRoute = features.rewards.RewardsDetailRoute
