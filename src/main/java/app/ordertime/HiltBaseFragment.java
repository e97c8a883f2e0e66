/*
 * Base bottom-sheet dialog fragment that supplies a wrapped context and a lazily built component,
 * then injects once. Either onAttach path builds the FragmentComponentManager wrapper through
 * initializeContext and then calls inject. inject takes the component from get() and assigns the
 * theme state to the OrderTimeBottomSheet field. getContext hands out that wrapper, and the layout
 * inflater is cloned into a fresh wrapper, so views and context reads go through one.
 */
package app.ordertime;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di2.FeatureModuleComponent;
import app.ui2.Preconditions;
import app.ui2.ViewModelFactoryProvider;
import app.util.supplier.GeneratedComponentManager;
import app.viewmodel.ComponentManager;
import app.viewmodel.FragmentComponentManager;

import contextfix.ContextUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.lifecycle.ViewModelProvider;

import theme.ThemeState;

public abstract class HiltBaseFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public FragmentComponentManager contextWrapper;
    public boolean disableGetContext = false;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null, and null is returned unless disableGetContext
        // was set; otherwise the wrapper is created on first use and returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must bring the same activity the existing wrapper was built on, because
        // the wrapper and the injected fields are kept from the first attach.
        Preconditions.checkState(this.contextWrapper == null || ComponentManager.unwrapActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }


    @Override
    public final Object get() {
        // Double-checked locking: the volatile field lets readers skip the lock once it is set,
        // and the second null check under componentLock ensures only one ComponentManager is
        // created.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentComponentManager(onGetLayoutInflater, this));
    }

    public final void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentComponentManager(super.getContext(), this);
            // Runs only while no wrapper exists; disableGetContext keeps the isHiltContext result
            // for the base context, which getContext consults later.
            this.disableGetContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // Set before injecting, so whichever onAttach path runs second does not inject again.
            this.injected = true;
            // Field injection from the generated component, done only once.
            FragmentComponent component = (FragmentComponent) get();
            OrderTimeBottomSheet bottomSheet = (OrderTimeBottomSheet) this;
            bottomSheet.getSelectedTheme = (ThemeState) ((FeatureModuleComponent) component).singletonComponent.themeStateProvider.get();
        }
    }
}
