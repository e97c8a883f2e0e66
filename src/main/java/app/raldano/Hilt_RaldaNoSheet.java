/*
 * Sets up injection for RaldaNoSheet before it uses its context or view models. On attach, the
 * fragment wraps its context in a FragmentContextWrapper, and inject() reads the theme from the
 * AppComponent of the fragment's FeatureModuleComponent. componentManager() creates, on first use,
 * the ComponentManager that supplies that component. getContext and the layout inflater hand out
 * wrapped contexts, and the default view model factory goes through ViewModelFactoryProvider.
 */
package app.raldano;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.delegate.BottomSheetFragment;

import app.di2.AppComponent;
import app.di2.FeatureModuleComponent;
import app.ui2.Preconditions;
import app.ui2.ViewModelFactoryProvider;
import app.util.ContextUtils;
import app.util.supplier.GeneratedComponentManager;
import app.viewmodel.ComponentManager;

import componentmanager.FragmentContextWrapper;

import theme.ThemeState;

/**
 * Injecting base of RaldaNoSheet (Hilt's generated base): builds the fragment's component over its
 * activity's (so its view model comes from the graph) and fills the fragment's one injected field, the theme, on the
 * first attach.
 */
public abstract class Hilt_RaldaNoSheet extends BottomSheetFragment implements GeneratedComponentManager<Object> {
    /**
     * Made once on the first attach and kept; the check in onAttach(Activity) fails if a later
     * attach comes from another activity.
     */
    private FragmentContextWrapper componentContext;
    /**
     * Read when the wrapper is made; when true, getContext returns the wrapper even while the
     * fragment has no base context.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile, together with the lock, lets componentManager() create exactly one manager even
     * with concurrent first callers.
     */
    private volatile ComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_RaldaNoSheet() {
        super();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextUtils.readEnabledFlag(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While this flag is false, a detached fragment reports no context, as the base fragment
        // does.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that also wraps the fragment, so they can reach its
        // component.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final ComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        // AndroidX's onAttach(Context) also calls onAttach(Activity), so both overloads run on one
        // attach; the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            RaldaNoSheet fragment = (RaldaNoSheet) this;
            AppComponent appComponent = ((FeatureModuleComponent) generatedComponent()).appComponent;
            // The provider's value is cast to ThemeState and stored in the fragment's field before
            // its views are built.
            fragment.getSelectedTheme = (ThemeState) appComponent.themeStateProvider.get();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is handed to ViewModelFactoryProvider, which returns the factory used
        // for this fragment's view models.
        return ViewModelFactoryProvider.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
