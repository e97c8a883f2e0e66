/*
 * Polls the delivery status of one order at a time and publishes each result to a state flow that
 * starts at Idle. startTracking launches the poll on the injected dispatcher and replaces any poll
 * already running. collectOrderTrackingUpdates starts a poll and then suspends until the flow
 * reaches CompletedOrder. When an order finishes, its Olo ID is appended to a comma-separated
 * preference list, and isOrderCompleted reads that list. The poll coroutine and its callers both
 * change activeOrder and statusJob without any locking.
 */
package app.account

import com.selnonex.dairyqueen.common.domain.order.Order
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.netstate.log
import app.settings3.AppPreferences
import app.auth3.DqGqlOrderClient
import app.ui.deals.getStatus
import app.ui.deals.isTerminal
import app.ui.deals.toDeliveryModel
import app.store2.CompletedOrder
import app.store2.DeliveryStatus
import app.store2.DispatchOrderInfo
import app.store2.Idle
import app.store2.Success
import kotlin.time.Duration.Companion.seconds

class DispatchOrderStatusManager(
  private val dqGqlOrderClient: DqGqlOrderClient,
  private val sharedPreferenceManager: AppPreferences,
  private val coroutineDispatcher: CoroutineDispatcher
) {

  /**
   * The running poll, or null when no poll is running or after a poll has ended itself.
   */
  private var statusJob: Job? = null

  private val statusFlow = MutableStateFlow<DispatchOrderInfo>(Idle)
  val statusReader: StateFlow<DispatchOrderInfo> = statusFlow.asStateFlow()
  /**
   * The order being polled. It is cleared on completion, so a later startTracking for the same
   * order starts a fresh poll.
   */
  private var activeOrder: Order? = null

  /** The tracked delivery's status under the name the in-progress order tracker reads. */
  val orderFlow: StateFlow<DispatchOrderInfo> get() = statusReader

  fun startTracking(order: Order) {
    // An order with the same orderId returns early, so repeated calls neither restart polling nor
    // reset the flow to Idle.
    if (activeOrder?.orderId == order.orderId) return

    if (statusJob?.isActive == true) {
      statusJob?.cancel()
      statusJob = null
    }

    activeOrder = order
    // Resetting to Idle before the new poll keeps collectors from seeing the previous order's
    // status or its CompletedOrder.
    statusFlow.update { Idle }
    // The job runs in a fresh scope that is not tied to any caller's lifecycle. It ends only when
    // the next startTracking cancels it or when it cancels itself on completion.
    statusJob = CoroutineScope(coroutineDispatcher).launch {
      val orderOloId = order.oloId
      log("Initializing dispatch order status for order with Olo ID $orderOloId")

      // Polls the status every 30 seconds until the job is cancelled
      while (true) {
        val status = getDispatchOrderStatus(orderOloId)
        // A failed fetch yields null, so the flow keeps its last value instead of dropping back to
        // an empty state.
        statusFlow.update { status ?: it }
        val deliveryStatus = getStatus(status)
        // Polling stops on Delivered or Canceled, or when the order's own summary is terminal,
        // even if every fetch failed.
        if (deliveryStatus == DeliveryStatus.Delivered || deliveryStatus == DeliveryStatus.Canceled || isTerminal(order.buildStatusSummary())) {
          log("Dispatch order with Olo ID $orderOloId is complete.")

          // A missing key reads as "", and splitting it gives [""]. The first completed ID is
          // therefore stored as ",id". An order that completes twice is appended twice.
          val completedOrdersIds = (sharedPreferenceManager.sharedPreferences
            .getString("completedDispatchOrderIds", "")
            ?.split(",") ?: emptyList())
            .toMutableList()
          completedOrdersIds.add(orderOloId)

          sharedPreferenceManager.sharedPreferences
            .edit()
            .putString(
              "completedDispatchOrderIds",
              completedOrdersIds.joinToString(",")
            )
            .apply()
          activeOrder = null
          statusFlow.update { CompletedOrder }
          // statusJob is cleared only if it still points at this coroutine, so a newer poll
          // started in the meantime keeps its handle. After cancel, the delay below throws and the
          // loop ends.
          val ownJob = coroutineContext[Job]
          if (statusJob === ownJob) statusJob = null
          ownJob?.cancel()
        }
        delay(30.seconds)
      }
    }
  }

  /**
   * Tracks [order] for the tracking service: starts polling its status and suspends until the
   * delivery is complete (or the caller's scope is cancelled).
   */
  suspend fun collectOrderTrackingUpdates(order: Order) {
    startTracking(order)
    // Suspends until CompletedOrder is published. If another order replaces this one first, the
    // flow is reset and the wait lasts until that order completes.
    statusReader.first { it == CompletedOrder }
  }

  fun isOrderCompleted(order: Order): Boolean {
    val completedOrdersIds = sharedPreferenceManager.sharedPreferences
      .getString("completedDispatchOrderIds", "")
      ?.split(",")
    // Entries are matched exactly, so "12" does not match a stored "123", and the empty leading
    // entry matches nothing real.
    return completedOrdersIds?.contains(order.oloId) ?: false
  }

  /** Whether [order] is the delivery being tracked live now (the order startTracking polls). */
  fun isLiveDispatchOrder(order: Order): Boolean = activeOrder?.orderId == order.orderId

  /**
   * Returns the mapped status, or null on any failure, so the poll keeps its previous value and
   * tries again 30 seconds later.
   */
  private suspend fun getDispatchOrderStatus(orderOloId: String): Success? {
    try {
      log("Getting dispatch order status for order with Olo ID $orderOloId")
      val orderStatusResponse = dqGqlOrderClient.getDispatchOrderStatus(orderOloId).unwrapOrThrow()
      val status = orderStatusResponse.toDeliveryModel()
      log("Dispatch order status for order with Olo ID $orderOloId: $status")
      return status
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      log("Error getting dispatch order status for order with Olo ID $orderOloId")
    }
    return null
  }
}
