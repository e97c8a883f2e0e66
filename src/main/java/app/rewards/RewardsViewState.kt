/*
 * Holds the rewards data that the view model derives in one combine: eligible rewards go in
 * userRewards and the rest in unavailableRewards. It also carries header text from the reward
 * info, points (0 when none are reported), the applied reward and the cached coupon's disclaimer.
 */
package app.rewards

import app.support.Breakpoint
import app.support.Breakpoint1500
import app.support.Breakpoint250
import app.support.Breakpoint300
import app.support.Breakpoint400
import app.support.Breakpoint500
import app.support.Breakpoint600
import app.support.Breakpoint750
import app.support.Breakpoint751To1500
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * loading is true while the content is still DealsComposables; the view model never passes
 * pointsTiers, so there it takes the eight default breakpoints.
 */
data class State(
    val loading: Boolean,
    val userRewards: ImmutableList<Redeemable>,
    val unavailableRewards: ImmutableList<Redeemable>,
    val headerTitle: String?,
    val headerDescription: String?,
    val userPoints: Int,
    val appliedReward: Redeemable?,
    val pointsTiers: ImmutableList<Breakpoint> =
        persistentListOf<Breakpoint>(
            Breakpoint250.INSTANCE,
            Breakpoint300.INSTANCE,
            Breakpoint400.INSTANCE,
            Breakpoint500.INSTANCE,
            Breakpoint600.INSTANCE,
            Breakpoint750.INSTANCE,
            Breakpoint751To1500.INSTANCE,
            Breakpoint1500.INSTANCE
        ),
    val freeDeliveryDisclaimerText: String?
)
