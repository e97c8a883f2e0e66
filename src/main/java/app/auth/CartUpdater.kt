/*
 * Moves the in-progress cart to a requested delivery mode and turns the outcome into a
 * CartUpdateResult. handleCartUpdate refreshes the cart, returns success without submitting when
 * the mode already matches, and otherwise submits the new mode and stores the returned cart. Every
 * failure is reported to Insights first, then mapped to HandoffModeFailure for an AuthError or to
 * ThrowableError for anything else.
 */
package app.auth

import app.account.CartRepository
import app.cart3.DeliveryMode
import app.netstate.Insights
import com.google.android.gms.common.api.internal.q_2
import app.errors3.AuthError
import app.cart.ordertype.CartUpdateResult
import cart.ordertype.ChangeHandoffModeChangeHandoffModeError
import app.cart.ordertype.HandoffModeFailure
import cart.ordertype.SetCartHandoffModeException
import cart.ordertype.SuccessResult
import cart.ordertype.ThrowableError

class CartUpdater(
    private val cartRepository: CartRepository,
    private val restaurantChecker: q_2
) {
    suspend fun handleCartUpdate(deliveryMode: DeliveryMode): CartUpdateResult {
        return try {
            // With no in-progress cart the !! throws, which lands in the general Throwable branch
            // and yields ThrowableError.
            val inProgressCart = cartRepository.refreshInProgressCart(false)!!

            if (inProgressCart.cart.deliveryMode == deliveryMode) {
                SuccessResult
            } else {
                val handoffContext =
                    restaurantChecker.h(inProgressCart.restaurant)

                val updatedCart = cartRepository.submitCart(deliveryMode, handoffContext)

                // Stores the cart returned by the submit, so the repository holds the one carrying
                // the new mode.
                cartRepository.setCart(updatedCart)

                SuccessResult
            }
        } catch (e: AuthError) {
            // This branch must stay ahead of the Throwable one, or auth failures would become
            // ThrowableError.
            Insights.reportThrowable(e as Throwable, SetCartHandoffModeException.INSTANCE)
            HandoffModeFailure
        } catch (e: Throwable) {
            Insights.reportThrowable(e, ChangeHandoffModeChangeHandoffModeError.INSTANCE)
            ThrowableError(e)
        }
    }
}
