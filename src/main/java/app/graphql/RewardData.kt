/*
 * Pairs a __typename with a NewRewardFragment; @JvmField exposes both to Java as plain fields,
 * without getters.
 */
package app.graphql

import app.menu4.NewRewardFragment

data class RewardData(
    @JvmField
    val typename: String,
    @JvmField
    val newRewardFragment: NewRewardFragment,
) {
    override fun toString(): String = "Reward(__typename=$typename, newRewardFragment=$newRewardFragment)"
}
