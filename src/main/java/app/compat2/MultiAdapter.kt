/*
 * Asks the remote config repository held in the untyped delegate whether an upgrade is forced,
 * returning ForceUpgradeRequired with the config or NoForceUpgrade.
 */
@file:Suppress("UNCHECKED_CAST")

package app.compat2

import app.config3.RemoteConfigRepository
import app.di2.CheckForceUpgradeUseCaseError
import app.di2.ForceUpgradeRequired
import app.di2.NoForceUpgrade

class MultiAdapter {

    @JvmField
    val delegate: Any?

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(firebaseRemoteConfigService: RemoteConfigRepository) {
        this.delegate = firebaseRemoteConfigService
    }

    suspend fun checkForceUpgrade(): Any {
        // This cast sits outside the try, so a delegate of another type throws instead of yielding
        // NoForceUpgrade.
        val remoteConfig = delegate as RemoteConfigRepository
        return try {
            remoteConfig.awaitFetch()
            val config = remoteConfig.getForceUpgradeConfig()
            if (config.isUpgradeRequired()) {
                ForceUpgradeRequired(config)
            } else {
                NoForceUpgrade
            }
        } catch (e: Throwable) {
            // Any failure while fetching or reading the config is reported and treated as no
            // forced upgrade.
            app.netstate.Insights.reportThrowable(e, CheckForceUpgradeUseCaseError.INSTANCE)
            NoForceUpgrade
        }
    }
}
