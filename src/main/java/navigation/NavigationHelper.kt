package navigation

/** The navigation helper, as app.ui2.NavigationHelper. */
typealias NavigationHelper = app.ui2.NavigationHelper
