package app.dashboard

import app.cart2.CartNotification
import app.cart2.CartViewModel
import app.cart3.CartUpsellItem
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.features.cart.CartFragment
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound one-argument function reference (merged over screens; [kind] says which member it names). The kinds the
 * app builds are the cart content's (CartContentLambda): 26 CartViewModel.onUpsellClicked, 27
 * CartFragment.onNavigateToRewardOrDeal (also run by cart.RedeemableInvoker with the tapped reward), 28
 * CartViewModel.markEventHandled (its argument is one of the view model's CartNotification messages; the
 * reference's signature names it CartViewModel.Event), 29 CartViewModel.onDeleteFavoriteOrder. Each calls the member with its argument.
 */
class ReferenceDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            26 -> (receiver as CartViewModel).onUpsellClicked(p1 as CartUpsellItem)
            27 -> (receiver as CartFragment).onNavigateToRewardOrDeal(p1 as Redeemable)
            28 -> (receiver as CartViewModel).markEventHandled(p1 as CartNotification)
            else -> (receiver as CartViewModel).onDeleteFavoriteOrder(p1 as FavoriteOrder)
        }
        return Unit
    }
}
