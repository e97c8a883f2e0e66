package app.di2

/** The force-upgrade check's result when the store version must be installed, as ForceUpgradeState. */
typealias ForceUpgradeRequired = ForceUpgradeState
