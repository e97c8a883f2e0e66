package app.searchflow

// Split from SearchFlowLambda.kt: left out of the build and moved verbatim. Kinds 1 to 3 of the merged combine
// transform (the Radar trip and fallback status of a manual-fire order, the cart's and the checkout's schedule and
// heading): nothing in the tree builds SearchFlowLambda with those kinds (its only construction is
// SearchViewModel's kind 0), and they are written against other versions of their owners (app.radar's trip states,
// CartViewModel.dispatchFees, CheckoutViewModel.selectedAddressState and RadarManualFireHandler's status classes
// exist nowhere in this tree).

import app.auth.FallbackDone
import app.auth.FallbackNone
import app.auth.RadarFallbackStatus
import app.auth.RadarManualFireHandler
import app.cart2.CartViewModel
import app.cart3.AsapFulfillment
import app.cart3.DeliveryMode
import app.cart3.InProgressCart
import app.checkout3.CheckoutHeadingState
import app.checkout3.CheckoutViewModel
import app.radar.CartResultSuccess
import app.radar.FallbackPending
import app.radar.ParserScope
import app.radar.RadarArrived
import app.radar.RadarArrivedResult
import app.radar.RadarCancelled
import app.radar.RadarCancelledResult
import app.radar.RadarExpired
import app.radar.RadarExpiredResult
import app.radar.RadarFailed
import app.radar.RadarFailedResult
import app.radar.RadarIdle
import app.radar.RadarTripResult
import app.radar.RadarUnknown

class SearchFlowLambdaOtherKinds(
    val receiverField: Any,
    val arityField: Int,
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(first: Any?, second: Any?): Any? = when (arityField) {
        1 -> {
            val radarTripStatus = first as CartResultSuccess
            val orderFiringFallbackStatus = second as RadarFallbackStatus
            val radarManualFireHandler = receiverField as RadarManualFireHandler
            when (radarTripStatus) {
                // When the trip status is Idle, the result stays FallbackPending until fallback
                // firing is either not needed (FallbackNone) or finished (FallbackDone).
                ParserScope.Idle ->
                    if (orderFiringFallbackStatus == FallbackNone || orderFiringFallbackStatus == FallbackDone) {
                        RadarTripResult
                    } else {
                        FallbackPending
                    }
                RadarIdle -> RadarTripResult
                RadarArrived -> RadarArrivedResult
                // Completing the trip is a side effect that runs on every emission carrying this
                // status, not just the first.
                RadarCancelled -> {
                    radarManualFireHandler.completeRadarTrip()
                    RadarCancelledResult
                }
                RadarExpired -> RadarExpiredResult
                RadarFailed -> {
                    radarManualFireHandler.completeRadarTrip()
                    RadarFailedResult
                }
                // An unknown status maps to null rather than a result object.
                RadarUnknown -> null
                else -> throw NoWhenBranchMatchedException()
            }
        }
        2 -> {
            val inProgressCart = first as InProgressCart?
            val num = second as Int?
            val cartViewModel = receiverField as CartViewModel
            // Without an in-progress cart, fees are never consulted and fulfillment is ASAP.
            if (inProgressCart != null) {
                val localDateTime = inProgressCart.localDateTime
                cartViewModel.dispatchFees.resolveSchedule(
                    inProgressCart.cart,
                    localDateTime,
                    localDateTime.toLocalDate(),
                    num,
                )
            } else {
                AsapFulfillment
            }
        }
        else -> {
            // Unlike branch 2, the cart is cast as non-null here, so a null cart throws instead of
            // producing a state.
            val inProgressCart = first as InProgressCart
            val num = second as Int?
            val checkoutViewModel = receiverField as CheckoutViewModel
            val localDateTime = inProgressCart.localDateTime
            val scheduleTime = checkoutViewModel.selectedAddressState.resolveSchedule(
                inProgressCart.cart,
                localDateTime,
                localDateTime.toLocalDate(),
                num,
            )
            val cart = inProgressCart.cart
            val deliveryMode = cart.deliveryMode
            // Dispatch orders show the delivery street, everything else the restaurant address.
            val address = if (deliveryMode == DeliveryMode.DISPATCH) {
                // A missing address becomes an empty string, so the heading never gets null.
                cart.deliveryAddress?.streetAddress ?: ""
            } else {
                inProgressCart.restaurant.address ?: ""
            }
            CheckoutHeadingState(scheduleTime, address, deliveryMode)
        }
    }
}
