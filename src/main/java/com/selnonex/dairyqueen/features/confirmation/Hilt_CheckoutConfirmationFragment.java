/*
 * Connects the checkout confirmation fragment to its graph. On attach it builds a
 * FragmentContextWrapper over the host context and fills the subclass's tracker, remote-config and
 * feature-flag repositories from the app component. It then gives the fragment a presenter of its
 * own. getContext and the inflater return the wrapper, so code holding the fragment's context
 * resolves this fragment's component. Both onAttach overloads must run initializeComponentContext
 * before inject, because inject reads the component through that context.
 */
package com.selnonex.dairyqueen.features.confirmation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.analytics3.AnalyticsTracker;
import app.checkout.ManualFireComponent;
import app.config3.RemoteConfigRepository;
import app.di2.AppComponent;
import app.di2.FeatureModuleComponent;
import app.featureflags.FeatureFlagRepository;
import app.ui2.Preconditions;
import app.ui2.ViewModelFactoryProvider;
import app.util.ContextUtils;
import app.util.supplier.GeneratedComponentManager;
import app.viewmodel.ComponentManager;
import componentmanager.FragmentContextWrapper;
import presentation.CheckoutConfirmationPresenter;

/**
 * Injecting base of CheckoutConfirmationFragment: builds the fragment's component over its
 * activity's, fills the fragment's injected fields on the first attach, and gives its view models
 * (ManualFireViewModel, the graph's view-model slot 11) the graph's factory.
 */
public abstract class Hilt_CheckoutConfirmationFragment extends Fragment implements GeneratedComponentManager<Object> {
    private FragmentContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile ComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_CheckoutConfirmationFragment() {
        super();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity fails, since the wrapper and component keep the
        // first activity. A repeat attach to the same one passes.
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
            // The flag is read from the first attach's context and decides later whether
            // getContext may return the wrapper while the base context is null.
            disableGetContextFix = ContextUtils.readEnabledFlag(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the flag unset, null is returned instead of a wrapper around a
        // context that is gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final ComponentManager componentManager() {
        // Double-checked locking on a volatile field yields one ComponentManager even if threads
        // race; here it is built inline, not through an overridable factory method.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        // The flag keeps injection to one pass, because onAttach(Context) in AndroidX calls
        // onAttach(Activity) and both reach inject.
        if (!injected) {
            injected = true;
            // The component must be both a ManualFireComponent and a FeatureModuleComponent;
            // otherwise one of these casts throws.
            ManualFireComponent component = (ManualFireComponent) generatedComponent();
            CheckoutConfirmationFragment fragment = (CheckoutConfirmationFragment) this;
            AppComponent appComponent = ((FeatureModuleComponent) component).appComponent;
            fragment.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            fragment.remoteConfigRepository = (RemoteConfigRepository) appComponent.remoteConfigServiceProvider.get();
            fragment.featureFlagRepository = (FeatureFlagRepository) appComponent.featureFlagRepositoryProvider.get();
            // The presenter is built here with new, not taken from the graph, so each fragment
            // instance gets its own.
            fragment.presenter = new CheckoutConfirmationPresenter();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models the fragment requests, such as ManualFireViewModel, go through the graph's
        // factory, which receives the fragment's default factory as its second argument.
        return ViewModelFactoryProvider.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
