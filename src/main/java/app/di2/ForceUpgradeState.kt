/*
 * Wraps the force-upgrade config as an UpgradeState with value semantics: two instances are equal,
 * and hash alike, exactly when their configs are equal, and toString prints the config.
 */
package app.di2

import com.selnonex.dairyqueen.common.domain.config.AppForceUpgradeConfig

class ForceUpgradeState(val appForceUpgradeConfig: AppForceUpgradeConfig) : UpgradeState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForceUpgradeState) return false
        return appForceUpgradeConfig == other.appForceUpgradeConfig
    }

    override fun hashCode(): Int = appForceUpgradeConfig.hashCode()

    override fun toString(): String = "Upgrade(appForceUpgradeConfig=$appForceUpgradeConfig)"

    /** The config under the name the force-upgrade readers use. */
    val config: AppForceUpgradeConfig get() = appForceUpgradeConfig
}
