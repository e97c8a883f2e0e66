package app.startup;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import analytics.FirebaseAppAnalytics;
import app.analytics.LogOrderStartedCtaClickedEvent;
import app.cart.CartOrderInfo;
import app.content.SignUpErrorMessages;
import app.coupon.CouponViewModel;
import app.deals.DealsRepository;
import app.di2.AppComponent;
import app.di2.AppGraph;
import app.featureflags.FeatureFlagRepository;
import app.renlavik.MyDqStateHolder;
import app.tagged.TaggedWrapper;
import appstate.LifecycleHelper;
import attribution.BranchAdapter;
import di.MainActivityInjector;
import di.OnboardingActivityInjector;
import fensato.FensaToDetector;
import favorites.FavoriteOrderState;
import ids.GenerateId;
import mainscreen.MainIntentProvider;
import session.SessionHelper;
import style.ColorCache;
import theme.ThemeState;

import com.selnonex.dairyqueen.MainActivity;
import com.selnonex.dairyqueen.OnboardingActivity;
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkManager;
import com.selnonex.dairyqueen.features.initialization.ForceUpgradeActivity;
import com.selnonex.dairyqueen.features.initialization.LoadingActivity;

/**
 * Context-available listener that injects fields into the activity held in target, or sets up its
 * delegate. signatureTracker picks the activity type. The context argument is ignored; only target
 * is used. Each activity's component is its AppGraph; the bindings come from the AppGraph's app
 * component.
 */
public final class ComponentInjector implements OnContextAvailableListener {

    public final ComponentActivity target;
    // Selects which activity this listener sets up.
    public final int signatureTracker;

    /**
     * Kind values: 0 ForceUpgradeActivity, 1 LoadingActivity, 2 AppCompatActivity (3, ComposeActivity: base.ComposeActivityMembersInjector),
     * 4 MainActivity, anything else OnboardingActivity. If target is of another type, the cast
     * throws ClassCastException.
     */
    public ComponentInjector(ComponentActivity target, int kind) {
        this.signatureTracker = kind;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.signatureTracker) {
            case 0: {
                // ForceUpgradeActivity declares no injected field, so there is nothing to fill.
                ForceUpgradeActivity activity = (ForceUpgradeActivity) this.target;
                return;
            }
            case 1: {
                LoadingActivity activity = (LoadingActivity) this.target;
                // The flag is set before any field is filled. Injection therefore runs at most
                // once per activity, and a failure partway through is not retried.
                if (!activity.injected) {
                    activity.injected = true;
                    AppComponent singleton = ((AppGraph) (GeneratedComponentMarker) activity.b()).component;
                    activity.branchAdapter = (BranchAdapter) singleton.branchAdapterProvider.get();
                    activity.firebaseAnalytics = (FirebaseAppAnalytics) singleton.firebaseAppAnalyticsProvider.get();
                    activity.getMainIntent = (MainIntentProvider) singleton.mainIntentProviderProvider.get();
                    activity.deepLinkManager = (DeepLinkManager) singleton.deepLinkManagerProvider.get();
                    activity.sessionHelper = (SessionHelper) singleton.sessionHelperProvider.get();
                    activity.lifecycleHelper = (LifecycleHelper) singleton.lifecycleHelperProvider.get();
                    activity.generateId = (GenerateId) singleton.generateIdProvider.get();
                    activity.siftService = (FensaToDetector) singleton.siftServiceProvider.get();
                }
                return;
            }
            case 2: {
                // This is not injection. There is no injected flag, so these steps repeat each
                // time the listener fires: the delegate's view factory, then its onCreate with the
                // state saved under the "androidx:appcompat" key.
                AppCompatActivity activity = (AppCompatActivity) this.target;
                AppCompatDelegate delegate = activity.getDelegate();
                delegate.installViewFactory();
                delegate.onCreate(activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            }
            case 4: {
                MainActivity activity = (MainActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    AppComponent singleton = ((AppGraph) (MainActivityInjector) activity.b()).component;
                    activity.signUpErrorMessages = new SignUpErrorMessages(singleton.applicationContextModule.a);
                    activity.myDqStateHolder = (MyDqStateHolder) singleton.myDqStateHolderProvider.get();
                    activity.colorCache = (ColorCache) singleton.colorCacheProvider.get();
                    activity.dealsRepository = (DealsRepository) singleton.dealsRepositoryProvider.get();
                    activity.featureFlags = (FeatureFlagRepository) singleton.featureFlagRepositoryProvider.get();
                    activity.signUpEventManager = (FavoriteOrderState) singleton.favoriteOrderStateProvider.get();
                    activity.couponEventManager = (CouponViewModel) singleton.couponViewModelProvider.get();
                    activity.themeState = (ThemeState) singleton.themeStateProvider.get();
                    // A new event per activity, over the shared cart order info (TaggedWrapper kind 5).
                    activity.logOrderStartedCtaClickedEvent = new LogOrderStartedCtaClickedEvent(
                            singleton.analyticsBridge(),
                            new TaggedWrapper((CartOrderInfo) singleton.cartOrderInfoProvider.get()));
                }
                return;
            }
            default: {
                // Fallback for any kind not listed above, including out-of-range values.
                OnboardingActivity activity = (OnboardingActivity) this.target;
                if (!activity.getInjected()) {
                    activity.setInjected(true);
                    activity.dependency = (ThemeState) ((AppGraph) (OnboardingActivityInjector) activity.get())
                            .component.themeStateProvider.get();
                    activity.userErrorMessageProvider = new SignUpErrorMessages(
                            ((AppGraph) (OnboardingActivityInjector) activity.get()).component.applicationContextModule.a);
                }
                return;
            }
        }
    }
}
