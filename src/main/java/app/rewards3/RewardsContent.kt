/*
 * Wraps a list of redeemable rewards as a kind of EmptyContent whose equality and hash rest only
 * on that list. Two instances are equal when their lists hold equal rewards in the same order.
 */
package app.rewards3

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class RewardsContent(rewards: List<Redeemable>) : EmptyContent() {


    /**
     * The read-only ImmutableList type keeps callers from changing the rewards through this
     * property.
     */
    val rewards: ImmutableList<Redeemable> = rewards.toImmutableList()


    override fun equals(other: Any?): Boolean {

        if (this !== other) {

            if ((other is RewardsContent) && rewards == other.rewards) {

                return true

            } else {

                return false

            }


        } else {

            return true

        }

    }


    override fun hashCode(): Int {

        return rewards.hashCode()

    }


    override fun toString(): String {

        return "Content(rewards=" + rewards + ')'

    }

}
