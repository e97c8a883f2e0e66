package app.auth3

/** One entry of GetRewardsHistory's rewardsHistory list, under the name ApolloRepository reads. */
typealias GetRewardsHistory = app.graphql.RewardsHistory
