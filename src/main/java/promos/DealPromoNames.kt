package promos

/*
 * The dependency graph's names (app/session2/SwitchingProvider.kt slot 15, AppComponent bindings 161 and 162) for
 * the dashboard's Braze content-card click and impression loggers, which DashboardViewModel takes.
 */

/** The content-card click logger. */
typealias DealPromoParams = app.braze.DashboardPromoParams

/** The content-card impression logger. */
internal typealias DealPromoDependencies = app.braze.DashboardPromoDependencies
