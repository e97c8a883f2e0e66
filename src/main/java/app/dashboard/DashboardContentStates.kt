package app.dashboard

/**
 * What the dashboard's lower part shows: the tabs of the chosen store, the prompt to choose one,
 * the menu, the recent orders or a scheduled order. Each is a dashboard content state, so the
 * renderers that take any of those can tell them apart.
 */
sealed class DashboardScreen : CartResultSuccess()
