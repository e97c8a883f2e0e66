package base;

import app.analytics.RecentOrdersTracker;
import app.analytics.ScanForDineInTracker;
import app.analytics.ScreenViewTracker;
import app.analytics.SignUpTracker;
import app.analytics3.AnalyticsTracker;
import app.content.SignUpErrorMessages;
import app.di2.AppComponent;
import app.di2.AppGraph;
import app.featureflags.FeatureFlagRepository;
import di.ComposeActivityInjector;
import signin.FacebookLoginLauncher;
import signin.SessionTokenFetcher;
import theme.ThemeState;

import com.selnonex.dairyqueen.ComposeActivity;
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkHandler;

/**
 * ComponentInjector's ComposeActivity kind (3), moved out of it so that the activity graph does not name the
 * Compose-navigation activity (which the app starts only when UseComposeNavigation is on, by class name): fills the
 * activity's @Inject fields once, from the app component of its activity component.
 */
final class ComposeActivityMembersInjector {
    private ComposeActivityMembersInjector() {}

    static void inject(ComposeActivity target) {
        ComposeActivity activity = target;
        if (!activity.isInjected()) {
            activity.setInjected(true);
            AppComponent singleton = ((AppGraph) (ComposeActivityInjector) activity.generatedComponent()).component;
            activity.featureFlagRepository = (FeatureFlagRepository) singleton.featureFlagRepositoryProvider.get();
            activity.analyticsTracker = (AnalyticsTracker) singleton.analyticsTrackerProvider.get();
            activity.tracker = (SignUpTracker) singleton.signUpTrackerProvider.get();
            activity.loginLauncher = (FacebookLoginLauncher) singleton.facebookLoginLauncherProvider.get();
            // Unscoped: each activity gets its own fetcher and messages.
            activity.sessionTokenFetcher = new SessionTokenFetcher();
            activity.logger = new SignUpErrorMessages(singleton.applicationContextModule.a);
            activity.deepLinkHandler = (DeepLinkHandler) singleton.deepLinkHandlerProvider.get();
            activity.recentOrdersTracker = new RecentOrdersTracker(new ScreenViewTracker(singleton.analyticsBridge()));
            activity.scanForDineInTracker = (ScanForDineInTracker) singleton.scanForDineInTrackerProvider.get();
            activity.themeState = (ThemeState) singleton.themeStateProvider.get();
        }
    }
}
