/*
 * Carries the force-upgrade config that MainActivityViewModelLambda publishes when an upgrade is
 * required.
 */
package app.di2

import com.selnonex.dairyqueen.common.domain.config.AppForceUpgradeConfig

data class ForceUpgradeEvent(
    val forceUpgradeConfig: AppForceUpgradeConfig,
)
