package core

/**
 * The injected theme holder under the name the search-location and secondary-promo screens declare it by: their
 * Hilt bases fill `appDependency` with the graph's ThemeState (AppComponent.dependencyProvider).
 */
typealias AppDependency = theme.ThemeState
