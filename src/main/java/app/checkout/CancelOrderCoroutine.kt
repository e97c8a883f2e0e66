/*
 * Wraps confirmation actions as suspend commands that act on a ManualFireViewModel. CancelOrder
 * signals the start, fetches the order by the view model's current order id, and only on a
 * CANCELED status updates orderState and calls onCancelSucceeded. Any other status or a thrown
 * error is logged under ConfirmationLogTag and passed to onCancelFailed. PlaceOrder only asks the
 * order refresher to refresh.
 */
package app.checkout

import app.errors3.AppException
import app.netstate.Insights
import app.parcel.JobStatus
import kotlinx.coroutines.flow.update

internal sealed class CancelOrderCoroutine {
    /** Reloads the order and marks it canceled only when the backend reports it as canceled. */
    class CancelOrder(private val viewModel: ManualFireViewModel) : CancelOrderCoroutine() {
        override suspend fun invoke() {
            viewModel.onCancelStarted()
            runCatching {
                viewModel.userRepository.getOrder(viewModel.getOrder().orderId)
            }.onSuccess { order ->
                if (order?.status != JobStatus.CANCELED) {
                    Insights.logError(
                        AppException("Order was not canceled. Status: ${order?.status}"),
                        ConfirmationLogTag,
                    )
                    viewModel.onCancelFailed(AppException("Order was not canceled. Status: ${order?.status}"))
                } else {
                    viewModel.orderState.update { it.copy(status = JobStatus.CANCELED) }
                    viewModel.onCancelSucceeded()
                }
            }.onFailure { error ->
                Insights.logError(error, ConfirmationLogTag)
                viewModel.onCancelFailed(error)
            }
        }
    }

    class PlaceOrder(private val viewModel: ManualFireViewModel) : CancelOrderCoroutine() {
        override suspend fun invoke() {
            viewModel.orderRefresher.refresh()
        }
    }

    abstract suspend operator fun invoke()
}
