/*
 * Lets a caller that holds the composer and the content only as untyped values show LoginScreen.
 * ComposeBridge turns the content into a function of a composer and a flags int. A composable body
 * then calls LoginScreen with the eight collaborators and that content, and the body is run at
 * once with the composer ComposeBridge.real returns. Both of these calls pass 0 as their flags.
 */
package app.login.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.analytics.RecentOrdersTracker
import app.analytics.ScanForDineInTracker
import app.analytics.SignUpTracker
import app.analytics3.AnalyticsTracker
import app.content.SignUpErrorMessages
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkHandler
import h3.ComposeBridge
import signin.FacebookLoginLauncher
import signin.SessionTokenFetcher

/**
 * [LoginScreen] in the form the decompiled shells call it: the eight collaborators, the content
 * as a compiled composable lambda, then the composer and its flags (the compose activity's screen
 * host calls it LoginScreenHost).
 */
object LoginScreenKt {
    /**
     * The argument order here is the one LoginScreenHost forwards, so the two must change
     * together.
     */
    @JvmStatic
    fun LoginScreen(
        dqFirebaseAnalytics: AnalyticsTracker,
        logSignUpStartedEvent: SignUpTracker,
        logScanForDineInEvent: ScanForDineInTracker,
        logRecentOrdersScreenViewEvent: RecentOrdersTracker,
        facebookLoginWrapper: FacebookLoginLauncher,
        googleLoginWrapper: SessionTokenFetcher,
        userErrorMessageProvider: SignUpErrorMessages,
        deepLinkManager: DeepLinkHandler,
        content: Any?,
        composer: Any,
        changed: Int,
    ) {
        // If ComposeBridge.content returns anything other than a function of that shape, the call
        // fails with a ClassCastException when it is invoked.
        @Suppress("UNCHECKED_CAST")
        val inner = ComposeBridge.content(content) as (Composer, Int) -> Unit
        // The content runs with currentComposer, the composer in effect where LoginScreen places
        // it, rather than the outer one.
        val body: @Composable () -> Unit = {
            LoginScreen(
                dqFirebaseAnalytics, logSignUpStartedEvent, logScanForDineInEvent, logRecentOrdersScreenViewEvent,
                facebookLoginWrapper, googleLoginWrapper, userErrorMessageProvider, deepLinkManager,
            ) { inner(currentComposer, 0) }
        }
        // A composable lambda with no parameters takes the composer and a flags int when it is
        // called as a plain function, which is why this cast lets it run directly.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }

    /**
     * Passes every one of the eleven arguments to LoginScreen as it gets them.
     */
    @JvmStatic
    fun LoginScreenHost(
        dqFirebaseAnalytics: AnalyticsTracker,
        logSignUpStartedEvent: SignUpTracker,
        logScanForDineInEvent: ScanForDineInTracker,
        logRecentOrdersScreenViewEvent: RecentOrdersTracker,
        facebookLoginWrapper: FacebookLoginLauncher,
        googleLoginWrapper: SessionTokenFetcher,
        userErrorMessageProvider: SignUpErrorMessages,
        deepLinkManager: DeepLinkHandler,
        content: Any?,
        composer: Any,
        changed: Int,
    ) = LoginScreen(
        dqFirebaseAnalytics, logSignUpStartedEvent, logScanForDineInEvent, logRecentOrdersScreenViewEvent,
        facebookLoginWrapper, googleLoginWrapper, userErrorMessageProvider, deepLinkManager, content, composer, changed,
    )
}
