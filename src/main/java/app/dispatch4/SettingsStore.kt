package app.dispatch4

/**
 * The cart view model's settingsStore: the graph fills that argument with its task dispatcher
 * (SwitchingProvider's cart slot), so it is this package's [TaskDispatcher].
 */
typealias SettingsStore = TaskDispatcher
