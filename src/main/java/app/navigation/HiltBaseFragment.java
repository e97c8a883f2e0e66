/*
 * Gives a family of Fragment subclasses lazily built dependency injection from one shared base,
 * which picks its behavior per subclass through the integer injectorIndex passed to the
 * constructor. On attach, the host context is wrapped once in a FragmentComponentManager.
 * injectFields then asks get() for the component object, casts this to the concrete fragment class
 * for the index, and writes that fragment's fields from the AppComponent providers. getContext and
 * onGetLayoutInflater hand out wrapper contexts, so code and inflated views inside the fragment
 * see the wrapper instead of the bare host context. The component holder and the context wrapper
 * are each created at most once per instance, guarded by null checks, a lock and the injected
 * flag.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.analytics.CartErrorEventFactory;
import app.analytics.ConfiguredEventSink;
import app.analytics.EventTrackerBundle;
import app.analytics.RecentOrdersTracker;
import app.analytics.ScreenViewTracker;
import app.analytics.TaggedTask;

import app.analytics3.AnalyticsTracker;

import account.UserRepository;
import app.account.LocaleProviderImpl;

import app.cart.CartOrderInfo;
import app.cart2.CartComponent;
import app.camera.capture.ConfigurableAdapter;
import app.checkout3.CheckoutComponent;
import app.config.ConfigFlagSource;
import app.content.SignUpErrorMessages;
import app.dashboard.DashboardComponent;
import app.deals.detail.DealsDetailComponent;
import app.di2.AppComponent;
import app.di2.FeatureModuleComponent;
import app.favorites.nav.FavoriteLocationComponent;
import app.callbacks2.FindLocationMapComponent;
import androidx.lifecycle.ViewModelProvider;
import app.menu.categories.MenuCategoryComponent;
import app.menu3.MenuProductsComponent;
import app.renlavik.MyDqComponent;
import app.productdetail.ProductDetailComponent;
import app.rewards.RewardsComponent;
import app.rewards.ui.RewardsDetailComponent;
import app.tagged.DelegatingCallback;
import app.ui2.Preconditions;
import app.ui2.ViewModelFactoryProvider;
import app.util.ContextUtils;
import app.util.supplier.GeneratedComponentManager;
import app.util5.CommonHelpers;
import app.viewmodel.ComponentManager;
import app.viewmodel.FragmentComponentManager;

import com.selnonex.dairyqueen.common.deeplinking.DeepLinkCartResolver;
import com.selnonex.dairyqueen.features.cart.CartFragment;
import com.selnonex.dairyqueen.features.checkout.CheckoutFragment;
import com.selnonex.dairyqueen.features.dashboard.DashboardFragment;
import com.selnonex.dairyqueen.features.deals.detail.DealsDetailFragment;
import com.selnonex.dairyqueen.features.findalocation.DispatchLocationSearchFragment;
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapFragment;
import com.selnonex.dairyqueen.features.menu.categories.MenuCategoryTabFragment;
import com.selnonex.dairyqueen.features.menu.products.MenuProductsFragment;
import com.selnonex.dairyqueen.features.mydq.MyDqFragment;
import com.selnonex.dairyqueen.features.mydq.editprofile.EditProfileScreenFragment;
import com.selnonex.dairyqueen.features.productdetail.pdp.ProductDetailFragment;
import com.selnonex.dairyqueen.features.rewards.about.RewardsAboutFragment;
import com.selnonex.dairyqueen.features.rewards.detail.RewardsDetailFragment;
import com.selnonex.dairyqueen.features.rewards.list.RewardsFragment;
import com.selnonex.dairyqueen.features.signin.SignInScreenFragment;
import com.selnonex.dairyqueen.features.signupv2.selectlocation.SelectFavoriteLocationFragment;

import signin.SignInMarker;

import theme.ThemeState;

import profile.EditProfileComponent;

import rewards.about.RewardsAboutComponent;

// Shared injection base for several Fragments. One variant per injected Fragment,
// selected by injectorIndex.
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Chooses the branch taken in every switch below. Values 0 to 14 name specific fragment
     * classes. Any other value, including negatives or 15 and up, falls to the default branches,
     * which cast this to RewardsFragment. A subclass passing an index that does not match its own
     * class fails with ClassCastException inside injectFields.
     */
    public final int injectorIndex;
    /**
     * Holds the generated component and is written at most once, under lock, by the lazyComponent
     * methods and get(). It is volatile so that, under the Java memory model, the unlocked first
     * null check of the double-checked locking sees a fully constructed ComponentManager once the
     * reference is non-null.
     */
    public volatile ComponentManager componentHolder;
    /**
     * Monitor that every lazy creation of componentHolder synchronizes on; it is never used for
     * anything else in this class.
     */
    public final Object lock;
    /**
     * Assigned from ContextUtils.readEnabledFlag when the wrapper context is first created.
     * getContext consults it only when the host context is null, to choose between returning null
     * and returning the cached wrapper.
     */
    public boolean enabledFlag;
    /**
     * Set at the start of the first injectFields pass, so repeated attach callbacks on the same
     * instance inject fields only once.
     */
    public boolean injected;
    /**
     * Wrapper context built from the host context by the first init call. Nothing in this class
     * clears it on detach, which is what lets onAttach(Activity) compare it against a newly
     * supplied Activity.
     */
    public FragmentComponentManager componentManager;

    /**
     * Starts with no wrapper, no component holder and enabledFlag false, so getContext returns
     * null until the fragment has been attached and an init method has run.
     */
    public HiltBaseFragment(int injectorIndex) {
        super();
        this.injectorIndex = injectorIndex;
        this.enabledFlag = false;
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * Reads super.getContext() rather than the overridden getContext. Calling the override here
     * would re-enter an init method while componentManager is still null, and the two would
     * recurse without end.
     */
    private FragmentComponentManager createFragmentComponentManager() {
        return new FragmentComponentManager(super.getContext(), this);
    }

    /**
     * Returns the wrapper instead of the host context. Before the first attach it returns null.
     * After a detach the host context is null, but if enabledFlag was read as true, the cached
     * wrapper is still returned.
     */
    @Override
    public final Context getContext() {
        // Null is returned only when both hold: the host context is null and the flag is false.
        // Trace: a new fragment has a null host and a false flag, so it returns null. An attached
        // fragment has a non-null host, so it falls through to the init call and gets the wrapper.
        if (super.getContext() == null) {
            // Returning null here matches the usual Fragment contract of having no context before
            // attach, so callers that null-check getContext keep working.
            if (!enabledFlag) return null;
        }
        // All sixteen init methods have identical bodies, so the letter picked for each index does
        // not change the outcome. Each one builds the wrapper only if none exists yet.
        switch (injectorIndex) {
            // When this is reached with a null host context and a true enabledFlag,
            // componentManager is already non-null, because this class assigns the flag only right
            // after the wrapper. The init call is then a no-op, and no wrapper over a null context
            // is built.
            case 0: initComponentManagerD(); return componentManager;
            case 1: initComponentManagerE(); return componentManager;
            case 2: initComponentManagerO(); return componentManager;
            case 3: initComponentManagerB(); return componentManager;
            case 4: initComponentManagerK(); return componentManager;
            case 5: initComponentManagerC(); return componentManager;
            case 6: initComponentManagerF(); return componentManager;
            case 7: initComponentManagerP(); return componentManager;
            case 8: initComponentManagerA(); return componentManager;
            case 9: initComponentManagerG(); return componentManager;
            case 10: initComponentManagerH(); return componentManager;
            case 11: initComponentManagerJ(); return componentManager;
            case 12: initComponentManagerL(); return componentManager;
            case 13: initComponentManagerI(); return componentManager;
            case 14: initComponentManagerM(); return componentManager;
            // Any index outside 0 to 14 uses initComponentManagerN, mirroring the default branch
            // in the onAttach overloads.
            default: initComponentManagerN(); return componentManager;
        }
    }

    /**
     * Double-checked locking. The unlocked null test skips the lock once the holder exists. The
     * second test under the lock stops two threads that both saw null from each creating a
     * ComponentManager.
     */
    private Object lazyComponentL() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        // The lazyComponent methods L to Z and get()'s default branch all share componentHolder.
        // Whichever runs first creates the single holder for this fragment, and later calls ask
        // that same holder for generatedComponent.
        return componentHolder.generatedComponent();
    }
    /**
     * Same body as lazyComponentL; get() calls it for index 1.
     */
    private Object lazyComponentM() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }
    private Object lazyComponentN() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }
    private Object lazyComponentO() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }
    /**
     * Same body as lazyComponentL; get() calls it for index 4.
     */
    private Object lazyComponentP() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }
    private Object lazyComponentQ() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }
    private Object lazyComponentR() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }
    private Object lazyComponentS() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }
    private Object lazyComponentT() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }
    private Object lazyComponentU() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }
    private Object lazyComponentV() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }
    private Object lazyComponentW() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }
    private Object lazyComponentX() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }
    private Object lazyComponentY() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }
    /**
     * Same body as lazyComponentL; get() calls it for index 14, the last named index.
     */
    private Object lazyComponentZ() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    /**
     * Resolves the component object that injectFields casts to a per-fragment component type.
     * Every branch, including the inline default, creates and reads the same componentHolder, so
     * the index only chooses which copy of the lazy creation code runs.
     */
    @Override
    public final Object get() {
        switch (injectorIndex) {
            case 0: return lazyComponentL();
            case 1: return lazyComponentM();
            case 2: return lazyComponentN();
            case 3: return lazyComponentO();
            case 4: return lazyComponentP();
            case 5: return lazyComponentQ();
            case 6: return lazyComponentR();
            case 7: return lazyComponentS();
            case 8: return lazyComponentT();
            case 9: return lazyComponentU();
            case 10: return lazyComponentV();
            case 11: return lazyComponentW();
            case 12: return lazyComponentX();
            case 13: return lazyComponentY();
            case 14: return lazyComponentZ();
            // Indexes outside 0 to 14 repeat the same double-checked creation inline rather than
            // calling a helper.
            default:
                if (componentHolder == null) {
                    synchronized (lock) {
                        if (componentHolder == null) {
                            componentHolder = new ComponentManager(this);
                        }
                    }
                }
                // Because the holder is shared, the component returned here is the same one the
                // lazyComponent helpers would return for this instance.
                return componentHolder.generatedComponent();
        }
    }

    /**
     * Creates the wrapper only while componentManager is null. Later calls from getContext or a
     * second attach therefore keep the first wrapper and the first flag reading. Selected for
     * index 8.
     */
    public void initComponentManagerA() {
        if (componentManager == null) {
            componentManager = createFragmentComponentManager();
            // The flag is read from the host context right after the wrapper is assigned. This
            // order matters because getContext relies on a true flag implying an existing wrapper.
            enabledFlag = ContextUtils.readEnabledFlag(super.getContext());
        }
    }

    /**
     * Identical to initComponentManagerA; selected for index 3.
     */
    public void initComponentManagerB() {
        if (componentManager == null) {
            componentManager = createFragmentComponentManager();
            enabledFlag = ContextUtils.readEnabledFlag(super.getContext());
        }
    }

    public void initComponentManagerC() {
        if (componentManager == null) {
            componentManager = createFragmentComponentManager();
            enabledFlag = ContextUtils.readEnabledFlag(super.getContext());
        }
    }

    /**
     * Identical to initComponentManagerA; selected for index 0.
     */
    public void initComponentManagerD() {
        if (componentManager == null) {
            componentManager = createFragmentComponentManager();
            enabledFlag = ContextUtils.readEnabledFlag(super.getContext());
        }
    }

    public void initComponentManagerE() {
        if (componentManager == null) {
            componentManager = createFragmentComponentManager();
            enabledFlag = ContextUtils.readEnabledFlag(super.getContext());
        }
    }

    public void initComponentManagerF() {
        if (componentManager == null) {
            componentManager = createFragmentComponentManager();
            enabledFlag = ContextUtils.readEnabledFlag(super.getContext());
        }
    }

    public void initComponentManagerG() {
        if (componentManager == null) {
            componentManager = createFragmentComponentManager();
            enabledFlag = ContextUtils.readEnabledFlag(super.getContext());
        }
    }

    public void initComponentManagerH() {
        if (componentManager == null) {
            componentManager = createFragmentComponentManager();
            enabledFlag = ContextUtils.readEnabledFlag(super.getContext());
        }
    }

    public void initComponentManagerI() {
        if (componentManager == null) {
            componentManager = createFragmentComponentManager();
            enabledFlag = ContextUtils.readEnabledFlag(super.getContext());
        }
    }

    public void initComponentManagerJ() {
        if (componentManager == null) {
            componentManager = createFragmentComponentManager();
            enabledFlag = ContextUtils.readEnabledFlag(super.getContext());
        }
    }

    public void initComponentManagerK() {
        if (componentManager == null) {
            componentManager = createFragmentComponentManager();
            enabledFlag = ContextUtils.readEnabledFlag(super.getContext());
        }
    }

    public void initComponentManagerL() {
        if (componentManager == null) {
            componentManager = createFragmentComponentManager();
            enabledFlag = ContextUtils.readEnabledFlag(super.getContext());
        }
    }

    public void initComponentManagerM() {
        if (componentManager == null) {
            componentManager = createFragmentComponentManager();
            enabledFlag = ContextUtils.readEnabledFlag(super.getContext());
        }
    }

    /**
     * Identical to initComponentManagerA; selected for any index outside 0 to 14.
     */
    public void initComponentManagerN() {
        if (componentManager == null) {
            componentManager = createFragmentComponentManager();
            enabledFlag = ContextUtils.readEnabledFlag(super.getContext());
        }
    }

    public void initComponentManagerO() {
        if (componentManager == null) {
            componentManager = createFragmentComponentManager();
            enabledFlag = ContextUtils.readEnabledFlag(super.getContext());
        }
    }

    /**
     * Identical to initComponentManagerA; selected for index 7.
     */
    public void initComponentManagerP() {
        if (componentManager == null) {
            componentManager = createFragmentComponentManager();
            enabledFlag = ContextUtils.readEnabledFlag(super.getContext());
        }
    }

    /**
     * Runs at most once per instance. Each branch returns early if injected is already true.
     * Otherwise it sets the flag, fetches the component through get(), casts this to the concrete
     * fragment class for the index, and assigns fields from the AppComponent reached through
     * FeatureModuleComponent. Both onAttach overloads call it immediately after their init method.
     */
    public final void injectFields() {
        switch (injectorIndex) {
            case 0: {
                if (injected) return;
                // The flag is set before the component is resolved. If get() or one of the casts
                // throws, a later attach will not retry the injection.
                injected = true;
                // The object from get() must work both as the per-fragment component type and as
                // FeatureModuleComponent, since the next cast reads its appComponent field.
                FragmentComponent component = (FragmentComponent) get();
                DispatchLocationSearchFragment fragment = (DispatchLocationSearchFragment) this;
                AppComponent appComponent = ((FeatureModuleComponent) component).appComponent;
                // Index 0 sets up DispatchLocationSearchFragment: the AnalyticsTracker goes to
                // firebaseAnalytics and the ThemeState to injectedFactory.
                fragment.firebaseAnalytics = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                appComponent.featureFlagRepositoryProvider.get();
                fragment.injectedFactory = (ThemeState) appComponent.themeStateProvider.get();
                return;
            }
            // Index 1 sets up FindLocationMapFragment with the AnalyticsTracker and the
            // ThemeState, taken straight from the AppComponent providers.
            case 1: {
                if (injected) return;
                injected = true;
                FindLocationMapComponent mapComponent = (FindLocationMapComponent) get();
                FindLocationMapFragment fragment = (FindLocationMapFragment) this;
                AppComponent appComponent = ((FeatureModuleComponent) mapComponent).appComponent;
                fragment.firebaseAnalytics = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                fragment.themeState = (ThemeState) appComponent.themeStateProvider.get();
                return;
            }
            // Index 2 sets up SignInScreenFragment: the AnalyticsTracker goes to firebaseAnalytics
            // and the ThemeState to appDependency.
            case 2: {
                if (injected) return;
                injected = true;
                SignInMarker marker = (SignInMarker) get();
                SignInScreenFragment fragment = (SignInScreenFragment) this;
                AppComponent appComponent = ((FeatureModuleComponent) marker).appComponent;
                fragment.firebaseAnalytics = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                appComponent.experimentProviderProvider.get();
                fragment.appDependency = (ThemeState) appComponent.themeStateProvider.get();
                return;
            }
            // Index 3 sets up DashboardFragment with four values: the DeepLinkCartResolver in
            // deepLinkNavigator, the AnalyticsTracker in menuRepository, a new RecentOrdersTracker
            // in appNavigator, and the ThemeState in analytics.
            case 3: {
                if (injected) return;
                injected = true;
                DashboardComponent dashComponent = (DashboardComponent) get();
                DashboardFragment fragment = (DashboardFragment) this;
                FeatureModuleComponent featureComponent = (FeatureModuleComponent) dashComponent;
                AppComponent appComponent = featureComponent.appComponent;
                fragment.deepLinkNavigator = (DeepLinkCartResolver) appComponent.deepLinkCartResolverProvider.get();
                appComponent.deepLinkHandlerProvider.get();
                fragment.menuRepository = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                // Built fresh on each injection rather than taken from a provider. A
                // ScreenViewTracker is created over the analyticsBridge reached through
                // featureComponent.appGraph.appComponent, then wrapped in a RecentOrdersTracker.
                fragment.appNavigator = new RecentOrdersTracker(
                        new ScreenViewTracker(featureComponent.appGraph.appComponent.analyticsBridge()));
                fragment.analytics = (ThemeState) appComponent.themeStateProvider.get();
                return;
            }
            // Index 4 sets up ProductDetailFragment with only the ThemeState, stored in
            // viewModelFactory.
            case 4: {
                if (injected) return;
                injected = true;
                ProductDetailComponent pdComponent = (ProductDetailComponent) get();
                ((ProductDetailFragment) this).viewModelFactory =
                        (ThemeState) ((FeatureModuleComponent) pdComponent).appComponent.themeStateProvider.get();
                return;
            }
            // Index 5 sets up DealsDetailFragment: the AnalyticsTracker goes to firebaseAnalytics
            // and the ThemeState to dealsTracker.
            case 5: {
                if (injected) return;
                injected = true;
                DealsDetailComponent detailComponent = (DealsDetailComponent) get();
                DealsDetailFragment fragment = (DealsDetailFragment) this;
                AppComponent appComponent = ((FeatureModuleComponent) detailComponent).appComponent;
                fragment.firebaseAnalytics = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                appComponent.featureFlagRepositoryProvider.get();
                fragment.dealsTracker = (ThemeState) appComponent.themeStateProvider.get();
                return;
            }
            // Index 6 sets up MenuCategoryTabFragment, which receives only the ThemeState in
            // themeState.
            case 6: {
                if (injected) return;
                injected = true;
                MenuCategoryComponent menuComponent = (MenuCategoryComponent) get();
                ((MenuCategoryTabFragment) this).themeState =
                        (ThemeState) ((FeatureModuleComponent) menuComponent).appComponent.themeStateProvider.get();
                return;
            }
            // Index 7 sets up SelectFavoriteLocationFragment: the AnalyticsTracker goes to
            // firebaseAnalytics and the ThemeState to permissionHelper.
            case 7: {
                if (injected) return;
                injected = true;
                FavoriteLocationComponent favComponent = (FavoriteLocationComponent) get();
                SelectFavoriteLocationFragment fragment = (SelectFavoriteLocationFragment) this;
                AppComponent appComponent = ((FeatureModuleComponent) favComponent).appComponent;
                fragment.firebaseAnalytics = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                fragment.permissionHelper = (ThemeState) appComponent.themeStateProvider.get();
                return;
            }
            // Index 8 sets up CartFragment, which receives only the ThemeState, stored in
            // viewModelFactory.
            case 8: {
                if (injected) return;
                injected = true;
                CartComponent cartComponent = (CartComponent) get();
                ((CartFragment) this).viewModelFactory =
                        (ThemeState) ((FeatureModuleComponent) cartComponent).appComponent.themeStateProvider.get();
                return;
            }
            // Index 9 sets up MenuProductsFragment, which receives only the ThemeState.
            case 9: {
                if (injected) return;
                injected = true;
                MenuProductsComponent prodComponent = (MenuProductsComponent) get();
                ((MenuProductsFragment) this).themeState =
                        (ThemeState) ((FeatureModuleComponent) prodComponent).appComponent.themeStateProvider.get();
                return;
            }
            // Index 10 builds two new objects for the fragment instead of reading providers for
            // them, and then sets themeState from the ThemeState provider.
            case 10: {
                if (injected) return;
                injected = true;
                MyDqComponent myDqComponent = (MyDqComponent) get();
                MyDqFragment myDqFragment = (MyDqFragment) this;
                FeatureModuleComponent featureComponent = (FeatureModuleComponent) myDqComponent;
                // This ScreenViewTracker draws its analyticsBridge from appGraph.appComponent,
                // while the TaggedTask below calls analyticsBridge on appComponent directly. Both
                // of these values end up wrapped in or passed alongside a DelegatingCallback.
                myDqFragment.screenViewCallback = new DelegatingCallback(
                        new ScreenViewTracker(featureComponent.appGraph.appComponent.analyticsBridge()), 6);
                AppComponent appComponent = featureComponent.appComponent;
                // The TaggedTask gets the analyticsBridge and a DelegatingCallback around the
                // value from localeProviderProvider. The cast requires that provider to yield a
                // LocaleProviderImpl.
                myDqFragment.taggedTask = new TaggedTask(8, appComponent.analyticsBridge(),
                        new DelegatingCallback((LocaleProviderImpl) appComponent.localeProviderProvider.get()));
                myDqFragment.themeState = (ThemeState) appComponent.themeStateProvider.get();
                return;
            }
            // Index 11 sets up CheckoutFragment with two freshly built analytics helpers plus the
            // ThemeState, which is stored in injector.
            case 11: {
                if (injected) return;
                injected = true;
                CheckoutComponent checkoutComponent = (CheckoutComponent) get();
                CheckoutFragment checkoutFragment = (CheckoutFragment) this;
                FeatureModuleComponent featureComponent = (FeatureModuleComponent) checkoutComponent;
                AppComponent appComponent = featureComponent.appComponent;
                // Nested construction. The CartErrorEventFactory takes the sign-up error messages,
                // a new CommonHelpers, the CartOrderInfo, a ConfigurableAdapter over the
                // UserRepository from appGraph's account repository provider, and the redeemable
                // provider. The bundle pairs that factory with the analyticsBridge.
                checkoutFragment.eventTrackerBundle = new EventTrackerBundle(
                        new CartErrorEventFactory(
                                (SignUpErrorMessages) appComponent.signUpErrorMessagesProvider.get(),
                                new CommonHelpers(6),
                                (CartOrderInfo) appComponent.cartOrderInfoProvider.get(),
                                new ConfigurableAdapter(
                                        (UserRepository) featureComponent.appGraph.appComponent.accountRepositoryProvider.get()),
                                appComponent.redeemableProvider()),
                        appComponent.analyticsBridge());
                // A second sink pairs a new ConfigFlagSource with a separate analyticsBridge()
                // call on the same AppComponent.
                checkoutFragment.configuredEventSink = new ConfiguredEventSink(
                        new ConfigFlagSource(2),
                        appComponent.analyticsBridge());
                checkoutFragment.injector = (ThemeState) appComponent.themeStateProvider.get();
                return;
            }
            // Index 12 sets up RewardsAboutFragment, which receives the ThemeState in its
            // isReverseUpsell field.
            case 12: {
                if (injected) return;
                injected = true;
                RewardsAboutComponent aboutComponent = (RewardsAboutComponent) get();
                ((RewardsAboutFragment) this).isReverseUpsell =
                        (ThemeState) ((FeatureModuleComponent) aboutComponent).appComponent.themeStateProvider.get();
                return;
            }
            // Index 13 sets up EditProfileScreenFragment, which receives the ThemeState in
            // featureStore.
            case 13: {
                if (injected) return;
                injected = true;
                EditProfileComponent editComponent = (EditProfileComponent) get();
                ((EditProfileScreenFragment) this).featureStore =
                        (ThemeState) ((FeatureModuleComponent) editComponent).appComponent.themeStateProvider.get();
                return;
            }
            // Index 14 sets up RewardsDetailFragment, which receives the ThemeState in
            // rewardsRepository.
            case 14: {
                if (injected) return;
                injected = true;
                RewardsDetailComponent detailComponent = (RewardsDetailComponent) get();
                ((RewardsDetailFragment) this).rewardsRepository =
                        (ThemeState) ((FeatureModuleComponent) detailComponent).appComponent.themeStateProvider.get();
                return;
            }
            // Any index not matched above lands here. The component must therefore be a
            // RewardsComponent and the fragment a RewardsFragment; a mismatched index surfaces as
            // a ClassCastException on one of these casts.
            default: {
                if (injected) return;
                injected = true;
                RewardsComponent rewardsComponent = (RewardsComponent) get();
                ((RewardsFragment) this).themeState =
                        (ThemeState) ((FeatureModuleComponent) rewardsComponent).appComponent.themeStateProvider.get();
                return;
            }
        }
    }

    /**
     * Returns whatever ViewModelFactoryProvider builds from this fragment and Fragment's own
     * default factory. ViewModelProvider uses that result whenever it is created for this fragment
     * without an explicit factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The AndroidX onAttach(Context) calls this deprecated overload when the host has an Activity,
     * so in that case both overloads run during one attach. The init null check and the injected
     * flag make whichever pass comes second do nothing.
     */
    @Override
    public final void onAttach(final Activity activity) {
        switch (injectorIndex) {
            case 0:
                // super.onAttach runs first, so super.getContext() is non-null by the time the
                // init method reads it to build the wrapper and the enabled flag.
                super.onAttach(activity);
                // Passes when no wrapper exists yet, or when the existing wrapper resolves to this
                // same Activity. Because componentManager is kept after detach, reattaching the
                // same instance to a different Activity fails this check with the message given.
                Preconditions.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // Index 0 pairs with initComponentManagerD. The letters differ from case to case,
                // but every init body is the same.
                initComponentManagerD();
                // Injection follows init, so the fragment's fields are set before onAttach returns
                // to the fragment machinery.
                injectFields();
                return;
            case 1:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerE();
                injectFields();
                return;
            case 2:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerO();
                injectFields();
                return;
            case 3:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerB();
                injectFields();
                return;
            case 4:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerK();
                injectFields();
                return;
            case 5:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerC();
                injectFields();
                return;
            case 6:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerF();
                injectFields();
                return;
            case 7:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerP();
                injectFields();
                return;
            case 8:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerA();
                injectFields();
                return;
            case 9:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerG();
                injectFields();
                return;
            case 10:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerH();
                injectFields();
                return;
            case 11:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerJ();
                injectFields();
                return;
            case 12:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerL();
                injectFields();
                return;
            case 13:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerI();
                injectFields();
                return;
            case 14:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerM();
                injectFields();
                return;
            // Any index outside 0 to 14 takes the same three steps, using initComponentManagerN.
            default:
                super.onAttach(activity);
                Preconditions.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerN();
                injectFields();
                return;
        }
    }

    /**
     * Unlike the Activity overload, this one makes no same-host check. The order is still super
     * first, then wrapper creation, then field injection.
     */
    @Override
    public final void onAttach(final Context context) {
        switch (injectorIndex) {
            case 0:
                // If super.onAttach forwards to onAttach(Activity), that override has already
                // initialised and injected by the time control returns here. The next two calls
                // then change nothing.
                super.onAttach(context);
                initComponentManagerD();
                injectFields();
                return;
            case 1:
                super.onAttach(context);
                initComponentManagerE();
                injectFields();
                return;
            case 2:
                super.onAttach(context);
                initComponentManagerO();
                injectFields();
                return;
            case 3:
                super.onAttach(context);
                initComponentManagerB();
                injectFields();
                return;
            case 4:
                super.onAttach(context);
                initComponentManagerK();
                injectFields();
                return;
            case 5:
                super.onAttach(context);
                initComponentManagerC();
                injectFields();
                return;
            case 6:
                super.onAttach(context);
                initComponentManagerF();
                injectFields();
                return;
            case 7:
                super.onAttach(context);
                initComponentManagerP();
                injectFields();
                return;
            case 8:
                super.onAttach(context);
                initComponentManagerA();
                injectFields();
                return;
            case 9:
                super.onAttach(context);
                initComponentManagerG();
                injectFields();
                return;
            case 10:
                super.onAttach(context);
                initComponentManagerH();
                injectFields();
                return;
            case 11:
                super.onAttach(context);
                initComponentManagerJ();
                injectFields();
                return;
            case 12:
                super.onAttach(context);
                initComponentManagerL();
                injectFields();
                return;
            case 13:
                super.onAttach(context);
                initComponentManagerI();
                injectFields();
                return;
            case 14:
                super.onAttach(context);
                initComponentManagerM();
                injectFields();
                return;
            // Any index outside 0 to 14 follows the same three steps, using initComponentManagerN.
            default:
                super.onAttach(context);
                initComponentManagerN();
                injectFields();
                return;
        }
    }

    /**
     * All sixteen branches are identical. The inflater from Fragment is cloned with a new
     * FragmentComponentManager, built from that inflater and this fragment, as its context. Views
     * inflated through the clone therefore receive the wrapper context rather than the inflater's
     * original one.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        switch (injectorIndex) {
            case 0: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                // A new wrapper is made on each call instead of reusing componentManager, and it
                // is built from the inflater rather than from the host context.
                return inflater.cloneInContext(new FragmentComponentManager(inflater, this));
            }
            case 1: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new FragmentComponentManager(inflater, this));
            }
            case 2: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new FragmentComponentManager(inflater, this));
            }
            case 3: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new FragmentComponentManager(inflater, this));
            }
            case 4: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new FragmentComponentManager(inflater, this));
            }
            case 5: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new FragmentComponentManager(inflater, this));
            }
            case 6: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new FragmentComponentManager(inflater, this));
            }
            case 7: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new FragmentComponentManager(inflater, this));
            }
            case 8: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new FragmentComponentManager(inflater, this));
            }
            case 9: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new FragmentComponentManager(inflater, this));
            }
            case 10: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new FragmentComponentManager(inflater, this));
            }
            case 11: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new FragmentComponentManager(inflater, this));
            }
            case 12: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new FragmentComponentManager(inflater, this));
            }
            case 13: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new FragmentComponentManager(inflater, this));
            }
            case 14: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new FragmentComponentManager(inflater, this));
            }
            // Indexes outside 0 to 14 get the same cloned inflater as every named index.
            default: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new FragmentComponentManager(inflater, this));
            }
        }
    }
}
