/*
 * Each method fetches a view state from DispatchRepository, saves its cart through CartRepository
 * only when it is a DealsDetailViewState, and returns its status. The three methods differ only in
 * which fetch they call and with what arguments.
 */
package app.checkout.tip

import app.account.CartRepository
import app.account.DispatchRepository
import app.support.DealsDetailViewState
import java.math.BigDecimal

// The variant does not change the behaviour.
class TipSelectionUseCase(val dispatchRepository: DispatchRepository, val cartRepository: CartRepository, variant: Int) {
    suspend fun resolveDispatchTip(tipAmount: String?, url: String): Enum<*> {
        val viewState = this.dispatchRepository.fetchDispatchDetails(url, tipAmount)
        if (viewState is DealsDetailViewState) {
            this.cartRepository.saveCart(viewState.cart)
        }
        return viewState.status
    }

    /**
     * Behaves like resolveDispatchTip with a null tip amount, so only the link drives the fetch.
     */
    suspend fun resolveTip(dispatchDetailsLink: String): Enum<*> {
        val viewState = this.dispatchRepository.fetchDispatchDetails(dispatchDetailsLink, null)
        if (viewState is DealsDetailViewState) {
            this.cartRepository.saveCart(viewState.cart)
        }
        return viewState.status
    }

    /**
     * Asks for the delivery fee for the given tip amount instead of following a link; any other
     * view-state type skips the cart save.
     */
    suspend fun resolveTipAmount(tipAmount: BigDecimal): Enum<*> {
        val viewState = this.dispatchRepository.getDeliveryFee(tipAmount)
        if (viewState is DealsDetailViewState) {
            this.cartRepository.saveCart(viewState.cart)
        }
        return viewState.status
    }
}
