/*
 * Popup event carrying one web URL string for the dashboard.
 */
package app.dashboard

data class GoToWebUrl(val webUrl: String) : DashboardPopupEvent()
