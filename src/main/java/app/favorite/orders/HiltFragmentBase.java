/*
 * Fragment base that supplies a wrapped Context, builds its component manager lazily and injects a
 * theme once. Both onAttach overloads call super first, then initContextWrapper, then injectOnce.
 * The Activity overload also requires that a repeat attach uses the same activity. getContext and
 * onGetLayoutInflater return r00.k_2 wrappers instead of the plain context and inflater. b()
 * creates an r00.g_2 on first use under injectLock and delegates to it.
 */
package app.favorite.orders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.di2.FeatureModuleComponent;
import theme.ThemeState;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends bottomsheet.BaseBottomSheetFragment implements t00.c_2 {
    public r00.k_2 contextWrapper;
    /**
     * Volatile, so the double-checked creation in b() lets other threads see a fully built
     * manager.
     */
    public volatile r00.g_2 componentManager;
    /**
     * Copied from FragmentGetContextFix in initContextWrapper. When true, getContext keeps
     * returning the wrapper even after the plain context becomes null.
     */
    public boolean contextReady;
    public final Object injectLock;
    /**
     * Set before the lookup in injectOnce, so a later attach never injects again, even if the
     * first lookup threw.
     */
    public boolean injected;

    public HiltFragmentBase() {
        this.contextReady = false;
        injectLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object b() {
        if (this.componentManager == null) {
            synchronized (injectLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new r00.g_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public final Context getContext() {
        // Before any wrapper exists, or when contextReady is false, a null plain context yields
        // null rather than a wrapper around null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater innerInflater = super.onGetLayoutInflater(savedInstanceState);
        return innerInflater.cloneInContext(new r00.k_2(innerInflater, this));
    }

    public final void initContextWrapper() {
        // The wrapper is built once and then reused, so it keeps the context present at its
        // creation.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new r00.k_2(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // The object returned by b() must implement FavoriteOrdersEventSink and also be a
            // FeatureModuleComponent, and this fragment must be a FavoriteOrdersFragment;
            // otherwise the casts throw ClassCastException.
            FavoriteOrdersEventSink eventSink = (FavoriteOrdersEventSink) b();
            FeatureModuleComponent component = (FeatureModuleComponent) eventSink;
            ((FavoriteOrdersFragment) this).getSelectedTheme = (ThemeState) component.component.themeStateProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        r00.k_2 contextWrapper2 = this.contextWrapper;
        // The check passes on a first attach, when there is no wrapper yet, or when the existing
        // wrapper resolves to this same activity.
        Preconditions.checkState(contextWrapper2 == null || r00.g_2.c(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }
}
