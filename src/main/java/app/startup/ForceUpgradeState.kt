package app.startup

import com.selnonex.dairyqueen.common.domain.config.AppForceUpgradeConfig
import startup.StartupNavigation

/** To the force-upgrade screen, with the remote-config upgrade texts and image. */
data class ForceUpgradeState(val forceUpgradeConfig: AppForceUpgradeConfig) : StartupNavigation
