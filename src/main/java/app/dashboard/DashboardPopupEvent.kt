package app.dashboard

/**
 * One-off navigation or error event raised from a dashboard popup, handled once and then removed.
 */
sealed class DashboardPopupEvent
