package app.dashboard

/**
 * The classifications the dashboard view model reports its failures under, by the name its
 * log calls use.
 */
object DashboardViewModelError {
    @JvmField
    val LookForMenuCategoryError: app.dashboard.LookForMenuCategoryError =
        app.dashboard.LookForMenuCategoryError.INSTANCE
}
