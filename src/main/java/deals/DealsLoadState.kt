package deals

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import kotlinx.collections.immutable.ImmutableList

/**
 * Where the deals list stands: loading (ContactInfoUiState), a guest without deals
 * (ComposeLambdas), the deals (LoadedDealsState) or a failed load (DealsLoadFailed).
 */
sealed class CollectionState

/** Loading: the screen shows its spinner. */
object ContactInfoUiState : CollectionState() {
    override fun toString(): String = "Loading"
}

/** No one is signed in: the screen shows the guest sign-up content. */
object ComposeLambdas : CollectionState() {
    override fun toString(): String = "Guest"
}

data class LoadedDealsState(val deals: ImmutableList<Redeemable>) : CollectionState()

/** The deals could not be read; the list is empty and a message says so. */
object DealsLoadFailed : CollectionState() {
    override fun toString(): String = "DealsLoadFailed"
}
