package app.di2

/** The force-upgrade check's result when the installed version may stay. */
object ForceUpgradeNotRequired : UpgradeState()

/** The same result under the name the force-upgrade use case returns it by. */
typealias NoForceUpgrade = ForceUpgradeNotRequired
