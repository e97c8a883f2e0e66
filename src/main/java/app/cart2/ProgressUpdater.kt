/*
 * Runs one of two coroutine jobs against EatInTransitionViewModel state, chosen by variant and
 * dispatched in invoke. Variant 0 runs the radar fallback check and writes estimated minutes to
 * pendingAction. Other variants set isCouponApplying around a fallback check and a cart refresh,
 * then post OpenCheckout or an ErrorState notification. Both write through the owner's flows with
 * update.
 */
package app.cart2

import app.analytics.BeginCheckoutAnalyticsError
import app.analytics.CartAnalyticsEventFactory
import app.analytics3.AnalyticsBridge
import app.cart3.TimeMode
import app.netstate.Insights
import kotlinx.coroutines.flow.update

/**
 * Coroutine bodies run for [EatInTransitionViewModel]: variant 0 publishes the estimated minutes
 * for a manual-fire cart, any other variant refreshes the cart before opening checkout.
 */
class ProgressUpdater(val owner: EatInTransitionViewModel, val variant: Int) {
    suspend operator fun invoke() {
        when (variant) {
            0 -> {
                try {
                    owner.radarUseCase.handleFallbackCheck()

                    // Estimated minutes are only published for a manual-fire cart that is radar eligible
                    val inProgressCart = owner.radarUseCase.currentCart
                    val shouldShow = inProgressCart?.cart?.timeMode == TimeMode.MANUAL_FIRE &&
                                     owner.radarUseCase.isRadarEligible()
                    if (shouldShow) {
                        val minutes = owner.radarUseCase.calculateEstimatedMinutes()
                        // When shouldShow is false, pendingAction is left as it was, so an earlier
                        // value stays.
                        owner.pendingAction.update { minutes }
                    }
                } catch (exception: Throwable) {
                    // Any throw from the check or the calculation clears pendingAction to null.
                    owner.pendingAction.update { null }
                }
            }
            else -> {
                runCatching {
                    // The flag is set before the refresh and reset to false on both outcomes.
                    owner.isCouponApplying.update { true }
                    owner.radarUseCase.handleFallbackCheck()
                    owner.cartRepository.refreshCart()
                }.onSuccess {
                    owner.isCouponApplying.update { false }
                    val checkoutLogger = owner.checkoutLogger
                    val cart = owner.cartFlow.value
                    // The begin-checkout event is logged only when cartFlow holds a cart, but
                    // OpenCheckout is posted either way. Analytics errors are reported rather than
                    // thrown.
                    if (cart != null) {
                        try {
                            (checkoutLogger.first as AnalyticsBridge).logEvent(
                                (checkoutLogger.second as CartAnalyticsEventFactory).beginCheckoutEvent(),
                            )
                        } catch (exception: Throwable) {
                            Insights.reportThrowable(
                                throwable = exception,
                                name = BeginCheckoutAnalyticsError,
                            )
                        }
                    }
                    owner.addNotification(OpenCheckout)
                }.onFailure { exception ->
                    owner.isCouponApplying.update { false }
                    Insights.reportThrowable(
                        throwable = exception,
                        name = BeginCheckoutEventError,
                    )
                    // Strips a leading status prefix, so "HTTP 422 Bad cart" becomes "Bad cart". A
                    // null message stays null.
                    val message = exception.message?.replace(Regex("^HTTP \\d+ "), "")
                    owner.addNotification(ErrorState(CartValidationError(message)))
                    // The logger gets the current cart value, which may be null.
                    owner.favoritesLogger.logCheckoutFailure(
                        savedOrder = owner.cartFlow.value,
                        exception = exception,
                    )
                }
            }
        }
    }
}
