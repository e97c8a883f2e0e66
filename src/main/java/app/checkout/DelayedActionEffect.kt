/*
 * Shows one snackbar for the first delivery status in the list, then hands that status to
 * showNotReadySnackbar. An empty list does nothing.
 */
package app.checkout

import app.compose2.SingleFlightRunner
import app.compose3.SnackbarMessage
import app.compose3.SnackbarMessage2
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal suspend fun delayedActionEffect(
    deliveryStatuses: List<DeliveryStatus>,
    snackbarHostState: SingleFlightRunner,
    orderId: String,
    restaurantId: String,
    showNotReadySnackbar: (DeliveryStatus) -> Unit,
    orderReadySnackbarText: String,
) {
    val deliveryStatus = deliveryStatuses.firstOrNull() ?: return
    when (deliveryStatus) {
        is DeliveryStatus.Delivered -> {
            // Delivered waits two seconds, then shows a message built from the order and
            // restaurant ids. OrderReady below shows the caller's text at once.
            delay(2.seconds)

            snackbarHostState.show(
                SnackbarMessage2(
                    orderId,
                    restaurantId,
                ),
            )
            showNotReadySnackbar(deliveryStatus)
        }

        is DeliveryStatus.OrderReady -> {
            snackbarHostState.show(
                SnackbarMessage(
                    orderReadySnackbarText,
                    restaurantId,
                ),
            )
            showNotReadySnackbar(deliveryStatus)
        }
    }
}
