package flows

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import deal.redeem.DealApplied
import deal.redeem.DealExpired
import deal.redeem.DealRedeemedState
import deal.redeem.DealRemainingTimeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The deal countdown seen two ways, chosen by [kind]: 4 gives the time left as "mm:ss"; 5 gives
 * the redeemed-code screen's state (the deal, the time, the last-minute warning, and whether the
 * code expired: an idle timer has no deal and counts as expired). T is String for 4 and
 * DealRedeemedState for 5.
 */
class CountdownFlow<T>(private val countdown: StateFlow<*>, private val kind: Int) : Flow<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        countdown.collect { value ->
            val state = value as DealRemainingTimeState
            collector.emit((if (kind == 4) state.displayTime else redeemedState(state)) as T)
        }
    }

    private fun redeemedState(state: DealRemainingTimeState): DealRedeemedState = when (state) {
        is DealApplied -> DealRedeemedState(state.deal, state.displayTime, state.isUnderOneMinute, false)
        is DealExpired -> DealRedeemedState(state.deal, state.displayTime, false, true)
        else -> DealRedeemedState(null as Redeemable?, state.displayTime, false, true)
    }
}
