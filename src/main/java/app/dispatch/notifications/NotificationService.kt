package app.dispatch.notifications

import com.selnonex.dairyqueen.common.domain.order.Order

/**
 * The order notifications the app posts: the Radar handler calls it once a manual-fire order's
 * trip has started, so the guest sees the order's live progress.
 */
abstract class NotificationService {
    abstract fun createLiveUpdatesChannel(order: Order)
}
