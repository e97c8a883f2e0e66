package app.startup;

import app.account.AccountRepository;
import analytics.ErrorLogger;
import analytics.ErrorPayloadFactory;
import analytics.EventLogger;
import analytics.EventPayloadFactory;
import analytics.PerformanceLogger;
import analytics.PerformanceTracker;
import cart.CartRepository;
import clock.ElapsedTimer;
import config.RemoteConfig;
import coroutines.AppDispatchers;
import coupon.CouponManager;
import di.ActivityComponentImpl;
import di.ComposeActivityInjector;
import di.MainActivityInjector;
import di.OnboardingActivityInjector;
import di.SingletonComponentImpl;
import featureflags.FeatureFlagEvaluator;
import app.featureflags.FeatureFlagRepository;
import handlers.ActivityHandler;
import logging.CrashReporter;
import mapping.UserStoreMapper;
import routing.DeepLinkRouter;
import session.SessionManager;
import store.UserStore;
import tasks.BackgroundTaskRunner;
import theme.ThemeManager;

import com.selnonex.dairyqueen.ComposeActivity;
import com.selnonex.dairyqueen.MainActivity;
import com.selnonex.dairyqueen.OnboardingActivity;
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkHandler;
import com.selnonex.dairyqueen.features.initialization.ForceUpgradeActivity;
import com.selnonex.dairyqueen.features.initialization.LoadingActivity;

/**
 * Context-available listener that injects fields into the activity held in target, or sets up its
 * delegate. signatureTracker picks the activity type. The owner argument is ignored; only target
 * is used.
 */
public final class ComponentInjector implements h.b_2 {

    public final e.k_2 target;
    // Selects which activity this listener sets up.
    public final int signatureTracker;

    /**
     * Kind values: 0 ForceUpgradeActivity, 1 LoadingActivity, 2 l.i_2, 3 ComposeActivity, 4
     * MainActivity, anything else OnboardingActivity. If target is of another type, the cast
     * throws ClassCastException.
     */
    public ComponentInjector(e.k_2 target, int kind) {
        this.signatureTracker = kind;
        this.target = target;
    }

    @Override
    public final void a(e.k_2 owner) {
        switch (this.signatureTracker) {
            case 0: {
                ForceUpgradeActivity activity = (ForceUpgradeActivity) this.target;
                // The flag is set before any field is filled. Injection therefore runs at most
                // once per activity, and a failure partway through is not retried.
                if (!activity.injected) {
                    activity.injected = true;
                    ((ForceUpgradeActivityInjector) activity.b()).getClass();
                }
                return;
            }
            case 1: {
                LoadingActivity activity = (LoadingActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (GeneratedComponentMarker) activity.b();
                    SingletonComponentImpl singleton = component.singletonComponent;
                    activity.sessionManager = (SessionManager) singleton.sessionManagerProvider.get();
                    // deepLinkHandlerProvider is queried twice, once for the router and once for
                    // the field. The two are the same object only if the provider returns a shared
                    // instance.
                    activity.deepLinkRouter =
                            new DeepLinkRouter((DeepLinkHandler) singleton.deepLinkHandlerProvider.get());
                    activity.themeManager = (ThemeManager) singleton.themeManagerProvider.get();
                    // Each activity gets a new ElapsedTimer rather than one taken from the
                    // singleton component.
                    activity.elapsedTimer = new ElapsedTimer(0);
                    activity.deepLinkHandler = (DeepLinkHandler) singleton.deepLinkHandlerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singleton.remoteConfigProvider.get();
                    activity.startupTracker = component.startupTracker();
                    activity.crashReporter = (CrashReporter) singleton.crashReporterProvider.get();
                }
                return;
            }
            case 2: {
                // This is not injection. There is no injected flag, so these steps repeat each
                // time the listener fires. The order is kept: delegate a, then the registry call
                // with the "androidx:appcompat" key, then delegate e.
                l.i_2 activity = (l.i_2) this.target;
                androidx.appcompat.app.a_2 delegate = activity.getDelegate();
                delegate.a();
                activity.getSavedStateRegistry().a("androidx:appcompat");
                delegate.e();
                return;
            }
            case 3: {
                ComposeActivity activity = (ComposeActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (ComposeActivityInjector) activity.b();
                    SingletonComponentImpl singleton = component.singletonComponent;
                    // singletonRef reads the same field as singleton, so the two names refer to
                    // one component.
                    SingletonComponentImpl singletonRef = component.singletonComponent;
                    activity.remoteConfig = (RemoteConfig) singleton.remoteConfigProvider.get();
                    activity.sessionManager = (SessionManager) singleton.sessionManagerProvider.get();
                    // Each logger builds its own UserStoreMapper, and each mapper comes from a
                    // separate userStoreProvider.get() call.
                    activity.eventLogger = new EventLogger(singletonRef.analyticsClient(),
                            new EventPayloadFactory(
                                    new UserStoreMapper((UserStore) singletonRef.userStoreProvider.get()),
                                    singletonRef.appInfo()));
                    activity.featureFlagRepository =
                            (FeatureFlagRepository) singleton.featureFlagRepositoryProvider.get();
                    activity.featureFlagEvaluator =
                            (FeatureFlagEvaluator) singleton.featureFlagEvaluatorProvider.get();
                    activity.themeManager = (ThemeManager) singleton.themeManagerProvider.get();
                    activity.deepLinkHandler = (DeepLinkHandler) singleton.deepLinkHandlerProvider.get();
                    activity.errorLogger = new ErrorLogger(singleton.analyticsClient(),
                            new ErrorPayloadFactory(
                                    new UserStoreMapper((UserStore) singletonRef.userStoreProvider.get()),
                                    singleton.appInfo(),
                                    (AppDispatchers) singleton.appDispatchersProvider.get(), 12));
                    activity.performanceLogger =
                            new PerformanceLogger(new PerformanceTracker(singletonRef.analyticsClient()));
                    activity.accountRepository = (AccountRepository) singleton.accountRepositoryProvider.get();
                }
                return;
            }
            case 4: {
                MainActivity activity = (MainActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    SingletonComponentImpl singleton =
                            ((ActivityComponentImpl) (MainActivityInjector) activity.b()).singletonComponent;
                    SessionManager sessionManager = (SessionManager) singleton.sessionManagerProvider.get();
                    activity.themeManager = (ThemeManager) singleton.themeManagerProvider.get();
                    activity.cartRepository = (CartRepository) singleton.cartRepositoryProvider.get();
                    activity.couponManager = (CouponManager) singleton.couponManagerProvider.get();
                    activity.activityHandler = new ActivityHandler(25,
                            new BackgroundTaskRunner((AppDispatchers) singleton.appDispatchersProvider.get()),
                            singleton.analyticsClient());
                    activity.remoteConfig = (RemoteConfig) singleton.remoteConfigProvider.get();
                }
                return;
            }
            default: {
                // Fallback for any kind not listed above, including out-of-range values.
                OnboardingActivity activity = (OnboardingActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    activity.themeManager = (ThemeManager) ((ActivityComponentImpl) (OnboardingActivityInjector) activity.b())
                            .singletonComponent.themeManagerProvider.get();
                }
                return;
            }
        }
    }
}
