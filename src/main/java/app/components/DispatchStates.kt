package app.components

import app.dispatch.DispatchState
import app.store2.DeliveryStatus
import app.store2.StoreOpenStatus
import app.ui.deals.getStatus

/**
 * The [DispatchState] of a tracked delivery's [status] (its delivery status as app.ui.deals.getStatus reads it: a
 * finished tracking is Delivered); a status the app does not know, or none, reads as Received.
 */
fun toDispatchState(status: StoreOpenStatus?): DispatchState =
    when (getStatus(status)) {
        DeliveryStatus.Pending -> DispatchState.Pending
        DeliveryStatus.Scheduled -> DispatchState.Scheduled
        DeliveryStatus.PickupInProgress -> DispatchState.PickupInProgress
        DeliveryStatus.DeliveryInProgress -> DispatchState.DeliveryInProgress
        DeliveryStatus.Delivered -> DispatchState.Delivered
        DeliveryStatus.Canceled -> DispatchState.Canceled
        DeliveryStatus.Unknown -> DispatchState.Received
    }
