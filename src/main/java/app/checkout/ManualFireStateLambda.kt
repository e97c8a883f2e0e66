/*
 * Builds the confirmation view state from the loaded checkout data, the tracked pending order, the
 * current order, the firing state and a busy flag. The repositories and the fire click handler it
 * reads all come from the view model passed to it. The dine-in status and the matching radar state
 * feed the formatted ready date and time. The same status is also handed back to the view state as
 * its dispatch order info.
 */
package app.checkout

import com.selnonex.dairyqueen.common.domain.order.Order
import app.featureflags.FeatureFlag
import app.cart3.DeliveryMode
import app.ui.deals.RadarState
import app.store2.StoreOpenStatus
import app.store2.Idle
import app.geofence2.FireableRadarState
import app.geofence2.OrderFiringState
import app.content.DisplayOrderReadyTime
import app.account.InProgressOrderState

class ManualFireStateLambda(private val viewModel: ManualFireViewModel) {

    suspend operator fun invoke(
        checkoutData: CheckoutConfirmationInitialState,
        pendingOrderData: InProgressOrderState,
        order: Order,
        manualFireStatus: OrderFiringState,
        inProgress: Boolean
    ): CheckoutConfirmationViewState {
        val radarState = pendingOrderData.radarState
        val pastOrderDispatchOrderInfo =
            pendingOrderData.dispatchOrderInfo

        // The radar state only belongs to this screen when the pending order is the same order
        val radarMapping: RadarState? =
            radarState.takeIf { order.orderId == pendingOrderData.order?.orderId }

        // Dine-in orders get a status: a freshly built summary when the order is not the pending
        // one, or the pending order's dispatch info when it is, both only for manual fire orders
        // that are not live dispatch orders, and Idle otherwise; all other orders get null.
        val dsStatusForDt: StoreOpenStatus? =
            if (order.isDineIn) {
                if (!viewModel.liveDispatchOrderRepository.isLiveDispatchOrder(order) &&
                    order.isManualFire
                ) {
                    if (order.orderId != pendingOrderData.order?.orderId) {
                        order.buildStatusSummary()
                    } else {
                        pastOrderDispatchOrderInfo
                    }
                } else {
                    Idle
                }
            } else {
                null
            }
        // A null result leaves both readyDate and readyTime as empty strings through orEmpty
        // below.
        val displayOrderTimes: DisplayOrderReadyTime? =
            viewModel.preferencesRepository.formatOrderTimes(
                order,
                radarMapping,
                dsStatusForDt,
                "MM/dd/yyyy"
            )

        // This reads the view model's current order, not the order argument, to decide whether
        // contacts are fetched.
        val supportContacts =
            if (viewModel.order.deliveryMode == DeliveryMode.DISPATCH)
                viewModel.dispatchRepository.getDspSupportContacts()
            else null

        // showManualFire needs all four conditions. The flag must be on. The unfiltered radar
        // state must be fireable. The order must not have been manually fired yet. The firing
        // state must name this order's oloId.
        return CheckoutConfirmationViewState(
            user = checkoutData.user,
            restaurant = checkoutData.restaurant,
            restaurantDisplayModel = checkoutData.restaurant?.let {
                viewModel.restaurantDisplayMapper.toDisplayModel(it)
            },
            order = order,
            currentStoreTime = checkoutData.currentStoreTime,
            radarState = radarMapping,
            readyDate = displayOrderTimes?.readyDate.orEmpty(),
            readyTime = displayOrderTimes?.readyTime.orEmpty(),
            fireClickHandler = viewModel.fireClickHandler,
            showManualFire =
                viewModel.featureFlagRepository.isFlagEnabled(FeatureFlag.ShowRadarManualFireButton) &&
                radarState is FireableRadarState &&
                !manualFireStatus.wasManuallyFired &&
                manualFireStatus.orderOloId == order.oloId,
            dataUpdating = inProgress,
            supportContacts = supportContacts,
            dispatchOrderInfo = dsStatusForDt
        )
    }
}
