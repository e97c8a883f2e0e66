package app.dashboard

/**
 * One-off navigation or error event raised from a dashboard popup, handled once and then removed.
 */
sealed class DashboardPopupEvent {
    /**
     * Set by the view model as the event is queued; the event leaves the queue by it.
     */
    var label: String? = null
}
