package app.dashboard

/**
 * The dashboard's card for the order in progress: dine-in or ASAP.
 */
sealed class DashboardUserComponentState
