/*
 * Base fragment that wires a dependency-injection component: b() builds the component manager
 * once, the attach callbacks set up a wrapped context and request the component, and getContext
 * and the layout inflater hand out wrappers built from this fragment. Both onAttach overloads
 * create the wrapped context before the first component lookup, and a shared flag keeps that
 * lookup to one run however many attach calls arrive.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends BaseFragment implements t00.c_2 {
    /**
     * Holds what FragmentGetContextFix reports as disabled, not whether injection ran; when true,
     * getContext builds and returns the wrapper even while the base context is null.
     */
    public boolean injected;
    /**
     * Set on the first attach so that the component lookup in either onAttach overload runs once
     * per instance.
     */
    public boolean injectedFlag;
    public final Object injectLock = new Object();

    /**
     * volatile so the unlocked read in b() sees a fully built manager published by another thread.
     */
    public volatile r00.g_2 componentManager;

    /**
     * Created once by ensureInjectedContext and then reused; onAttach(Activity) checks on later
     * attaches that it still belongs to the same activity.
     */
    public r00.k_2 componentContext;

    public HiltFragmentBase() {
        injected = false;
        injectedFlag = false;
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object b() {
        if (componentManager == null) {
            synchronized (injectLock) {
                if (componentManager == null) {
                    componentManager = new r00.g_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        r00.k_2 componentContext2 = componentContext;
        // Throws IllegalStateException when the fragment is attached again to a different
        // activity, as happens to a retained fragment.
        Preconditions.checkState(componentContext2 == null || r00.g_2.c(componentContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjectedContext();
        if (!injectedFlag) {
            injectedFlag = true;
            ((ComponentEntryPoint) b()).getClass();
        }
    }

    public final void ensureInjectedContext() {
        if (componentContext == null) {
            componentContext = new r00.k_2(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With a null base context and the flag false this returns null rather than building a
        // wrapper around a missing context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureInjectedContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjectedContext();
        if (!injectedFlag) {
            injectedFlag = true;
            ((ComponentEntryPoint) b()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new r00.k_2 and clones the inflater against that
        // wrapper.
        return onGetLayoutInflater.cloneInContext(new r00.k_2(onGetLayoutInflater, this));
    }
}
