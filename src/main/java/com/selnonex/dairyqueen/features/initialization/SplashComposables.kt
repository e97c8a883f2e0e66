package com.selnonex.dairyqueen.features.initialization

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.startup.SplashScreen
import app.startup.SplashScreenState
import app.startup.SystemTheme
import app.netstate.Insights
import com.selnonex.dairyqueen.common.domain.config.AppForceUpgradeConfig
import kotlin.time.Duration

/** The loading screen's theme: the app theme. */
@Composable
fun OloTheme(content: @Composable () -> Unit) = theme.AppTheme(content = content)

/**
 * The loading screen's splash: the custom splash the view model chose, or the default one. The
 * view model keeps it up for [duration] before it routes.
 */
@Composable
fun SplashScreen2(duration: Duration) {
    val activity = LocalContext.current as? LoadingActivity
    val state: SplashScreenState = activity?.viewModel?.startDestination ?: SystemTheme
    SplashScreen(state, emptyList()) { }
}

/**
 * The force-upgrade screen of [activity]: its button opens the store page the remote config names
 * and closes the app's task, since the running version may not be used.
 */
@Composable
fun ForceUpgradeScreen(config: AppForceUpgradeConfig, activity: Activity) {
    app.startup.ForceUpgradeScreen(config) { upgrade ->
        val storePage = Intent(Intent.ACTION_VIEW, Uri.parse(upgrade.forceUpgradeButtonUrl))
        try {
            activity.startActivity(storePage)
        } catch (e: ActivityNotFoundException) {
            Insights.logError(e) { "No app opens the store page" }
        }
        activity.finishAffinity()
    }
}
