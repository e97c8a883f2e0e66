package com.selnonex.dairyqueen.features.initialization

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.startup.SplashScreen
import app.startup.SplashScreenState
import app.startup.SystemTheme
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
