/*
 * Holds the display data for the order confirmation screen as an immutable value: order status and
 * timing text, a manual fire option with its callback and loading flag, tracker settings, pin
 * details and dispatch status. equals, hashCode and toString are hand-written over the constructor
 * fields plus the constant pinImage getter, all in one order. onRadarManualFireClick takes part in
 * equality, so two states built with different lambda instances compare unequal even when every
 * other field matches.
 */
package app.checkout2

/**
 * radarStatusImage is a RadarStatusImage object rather than an Int, so its part of equality and
 * hashing comes from that type's own methods.
 */
class ConfirmationViewState(
    val orderStatusImage: Int,
    val showCanceled: Boolean,
    val orderDayString: String,
    val orderTimeString: String,
    val orderTimeSubtitleString: String,
    val showRadarManualFireOption: Boolean,
    val orderFireOptionTitle: String,
    val orderFireOptionSubtitle: String,
    val orderFireButtonText: String,
    val onRadarManualFireClick: () -> Unit,
    val isManualFireButtonLoading: Boolean,
    val showRadarOrderTracker: Boolean,
    val orderTrackerAnimationDelay: Int,
    val radarStatusImage: RadarStatusImage,
    val radarStatusSubtitle: String,
    val showManualFireOrderInfo: Boolean,
    val pinSubtitle: String,
    val showDispatch: Boolean,
    val dispatchStatusText: String,
    val dispatchStatusTrackerIcon: Int
) {
    // Drawable resource that is the same for every instance
    val pinImage: Int
        get() = 2131231065

    /**
     * Returns false at the first differing field, in declared order. pinImage is constant, so its
     * check never fails.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmationViewState) return false

        if (orderStatusImage != other.orderStatusImage) return false
        if (showCanceled != other.showCanceled) return false
        if (orderDayString != other.orderDayString) return false
        if (orderTimeString != other.orderTimeString) return false
        if (orderTimeSubtitleString != other.orderTimeSubtitleString) return false
        if (showRadarManualFireOption != other.showRadarManualFireOption) return false
        if (orderFireOptionTitle != other.orderFireOptionTitle) return false
        if (orderFireOptionSubtitle != other.orderFireOptionSubtitle) return false
        if (orderFireButtonText != other.orderFireButtonText) return false
        // The function object is compared with its own equals, which for a lambda is identity.
        // Passing a fresh callback lambda therefore makes equality report a change.
        if (onRadarManualFireClick != other.onRadarManualFireClick) return false
        if (isManualFireButtonLoading != other.isManualFireButtonLoading) return false
        if (showRadarOrderTracker != other.showRadarOrderTracker) return false
        if (orderTrackerAnimationDelay != other.orderTrackerAnimationDelay) return false
        if (radarStatusImage != other.radarStatusImage) return false
        if (radarStatusSubtitle != other.radarStatusSubtitle) return false
        if (showManualFireOrderInfo != other.showManualFireOrderInfo) return false
        if (pinImage != other.pinImage) return false
        if (pinSubtitle != other.pinSubtitle) return false
        if (showDispatch != other.showDispatch) return false
        if (dispatchStatusText != other.dispatchStatusText) return false
        if (dispatchStatusTrackerIcon != other.dispatchStatusTrackerIcon) return false

        return true
    }

    /**
     * Seeds with orderStatusImage itself, then folds each field in equals' order, wrapping on Int
     * overflow. Example of the first two steps: orderStatusImage 2 and showCanceled true give 31 *
     * 2 + 1231 = 1293.
     */
    override fun hashCode(): Int {
        var result = orderStatusImage
        result = 31 * result + showCanceled.hashCode()
        result = 31 * result + orderDayString.hashCode()
        result = 31 * result + orderTimeString.hashCode()
        result = 31 * result + orderTimeSubtitleString.hashCode()
        result = 31 * result + showRadarManualFireOption.hashCode()
        result = 31 * result + orderFireOptionTitle.hashCode()
        result = 31 * result + orderFireOptionSubtitle.hashCode()
        result = 31 * result + orderFireButtonText.hashCode()
        // The callback's hash comes from the function object, so it follows the lambda instance,
        // the same way equals treats it.
        result = 31 * result + onRadarManualFireClick.hashCode()
        result = 31 * result + isManualFireButtonLoading.hashCode()
        result = 31 * result + showRadarOrderTracker.hashCode()
        result = 31 * result + orderTrackerAnimationDelay
        result = 31 * result + radarStatusImage.hashCode()
        result = 31 * result + radarStatusSubtitle.hashCode()
        result = 31 * result + showManualFireOrderInfo.hashCode()
        result = 31 * result + pinImage
        result = 31 * result + pinSubtitle.hashCode()
        result = 31 * result + showDispatch.hashCode()
        result = 31 * result + dispatchStatusText.hashCode()
        result = 31 * result + dispatchStatusTrackerIcon
        return result
    }

    /**
     * Places pinImage between showManualFireOrderInfo and pinSubtitle, matching the order used by
     * equals and hashCode.
     */
    override fun toString(): String {
        return "ConfirmationViewState(orderStatusImage=$orderStatusImage, showCanceled=$showCanceled, " +
            "orderDayString=$orderDayString, orderTimeString=$orderTimeString, " +
            "orderTimeSubtitleString=$orderTimeSubtitleString, showRadarManualFireOption=$showRadarManualFireOption, " +
            "orderFireOptionTitle=$orderFireOptionTitle, orderFireOptionSubtitle=$orderFireOptionSubtitle, " +
            "orderFireButtonText=$orderFireButtonText, onRadarManualFireClick=$onRadarManualFireClick, " +
            "isManualFireButtonLoading=$isManualFireButtonLoading, showRadarOrderTracker=$showRadarOrderTracker, " +
            "orderTrackerAnimationDelay=$orderTrackerAnimationDelay, radarStatusImage=$radarStatusImage, " +
            "radarStatusSubtitle=$radarStatusSubtitle, showManualFireOrderInfo=$showManualFireOrderInfo, " +
            "pinImage=$pinImage, pinSubtitle=$pinSubtitle, showDispatch=$showDispatch, " +
            "dispatchStatusText=$dispatchStatusText, dispatchStatusTrackerIcon=$dispatchStatusTrackerIcon)"
    }
}
