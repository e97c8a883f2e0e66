/*
 * Splash screen state that carries the configuration for a forced app upgrade.
 */
package app.startup

import com.selnonex.dairyqueen.common.domain.config.AppForceUpgradeConfig

data class ForceUpgrade(
    val forceUpgradeConfig: AppForceUpgradeConfig,
) : SplashScreenState()
