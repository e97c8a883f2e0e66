/*
 * Reports a forced upgrade to Crashlytics as a non-fatal exception, then shows ForceUpgradeScreen
 * with the config it was launched with and this activity.
 */
package com.selnonex.dairyqueen.features.initialization

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selnonex.dairyqueen.common.domain.config.AppForceUpgradeConfig
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForceUpgradeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // LoadingActivity puts the config under this same key, so the two strings must match; if
        // the extra is missing, the !! throws in onCreate.
        val config = intent.getParcelableExtra<AppForceUpgradeConfig>("UPGRADE_CONFIG")!!
        FirebaseCrashlytics.getInstance().recordException(Throwable("Forced Upgrade: 4.10.0 < ${config.minimumVersion}"))

        setContent {
            ForceUpgradeScreen(
                config = config,
                activity = this
            )
        }
    }

}
