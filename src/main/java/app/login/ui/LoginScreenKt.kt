/*
 * Declares eight composition locals, one each for the trackers, sign-in launchers, error messages
 * and deep-link handler, plus a LoginScreen wrapper that provides all eight at once. None of the
 * locals has a usable default. Reading one with no provider above it throws IllegalStateException,
 * with a message naming the missing type. Composables placed inside LoginScreen's content can read
 * any of them through current.
 */
package app.login.ui

import app.analytics3.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkHandler
import app.content.SignUpErrorMessages
import app.analytics.RecentOrdersTracker
import app.analytics.ScanForDineInTracker
import app.analytics.SignUpTracker
import signin.FacebookLoginLauncher
import signin.SessionTokenFetcher

/**
 * staticCompositionLocalOf does not track individual readers, so providing a different value
 * recomposes the whole provided subtree.
 */
public val LocalDqFirebaseAnalytics: ProvidableCompositionLocal<AnalyticsTracker> =
    staticCompositionLocalOf { error("Provide an AnalyticsTracker!") }

public val LocalLogSignUpStartedEvent: ProvidableCompositionLocal<SignUpTracker> =
    staticCompositionLocalOf { error("Provide a SignUpTracker!") }

public val LocalLogScanForDineInEvent: ProvidableCompositionLocal<ScanForDineInTracker> =
    staticCompositionLocalOf { error("Provide a ScanForDineInTracker!") }

public val LocalLogRecentOrdersScreenViewEvent: ProvidableCompositionLocal<RecentOrdersTracker> =
    staticCompositionLocalOf { error("Provide a RecentOrdersTracker!") }

public val LocalFacebookLoginWrapper: ProvidableCompositionLocal<FacebookLoginLauncher> =
    staticCompositionLocalOf { error("Provide a FacebookLoginLauncher!") }

public val LocalGoogleLoginWrapper: ProvidableCompositionLocal<SessionTokenFetcher> =
    staticCompositionLocalOf { error("Provide a SessionTokenFetcher!") }

public val LocalUserErrorMessageProvider: ProvidableCompositionLocal<SignUpErrorMessages> =
    staticCompositionLocalOf { error("Provide a SignUpErrorMessages!") }

public val LocalDeepLinkManager: ProvidableCompositionLocal<DeepLinkHandler> =
    staticCompositionLocalOf { error("Provide a DeepLinkHandler!") }

/**
 * Takes one instance for each local, in the same order as the declarations above, plus the content
 * that may read them.
 */
@Composable
public fun LoginScreen(
    dqFirebaseAnalytics: AnalyticsTracker,
    logSignUpStartedEvent: SignUpTracker,
    logScanForDineInEvent: ScanForDineInTracker,
    logRecentOrdersScreenViewEvent: RecentOrdersTracker,
    facebookLoginWrapper: FacebookLoginLauncher,
    googleLoginWrapper: SessionTokenFetcher,
    userErrorMessageProvider: SignUpErrorMessages,
    deepLinkManager: DeepLinkHandler,
    content: @Composable () -> Unit
) {
    // Each parameter is bound to its matching local for content only; composables outside this
    // call do not see these values.
    CompositionLocalProvider(
        LocalDqFirebaseAnalytics provides dqFirebaseAnalytics,
        LocalLogSignUpStartedEvent provides logSignUpStartedEvent,
        LocalLogScanForDineInEvent provides logScanForDineInEvent,
        LocalLogRecentOrdersScreenViewEvent provides logRecentOrdersScreenViewEvent,
        LocalFacebookLoginWrapper provides facebookLoginWrapper,
        LocalGoogleLoginWrapper provides googleLoginWrapper,
        LocalUserErrorMessageProvider provides userErrorMessageProvider,
        LocalDeepLinkManager provides deepLinkManager,
        content = content,
    )
}
