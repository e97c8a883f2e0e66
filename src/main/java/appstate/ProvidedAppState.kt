package appstate

/**
 * The injected theme holder under the name the receipt and recent-orders screens declare it by: their Hilt bases
 * (Hilt_ReceiptFragment, Hilt_RecentOrdersFragment) fill `appSettings` with the graph's ThemeState.
 */
typealias ProvidedAppState = theme.ThemeState
