/*
 * Base class that SignInFragment is cast from: a bottom-sheet fragment that creates its dependency
 * component lazily, wraps its context and fills SignInFragment's fields once. Attaching runs
 * ensureContextWrapper, then injectOnce, which gets the component from b(), casts it to
 * SignInEntryPoint and FeatureModuleComponent, and pulls each dependency from an AppComponent
 * provider. The fields componentManager, componentContextWrapper, injected and injectedOnce are
 * set during attach and read later by getContext and b().
 */
package signin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import account.UserRepository;
import app.analytics.DealEventFactory;
import app.analytics.SignUpTracker;
import app.di2.AppComponent;
import app.di2.AppGraph;
import app.di2.FeatureModuleComponent;
import app.experiment.ExperimentProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import theme.ThemeState;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SignInFragment extends BottomSheetDialogFragment implements t00.c_2 {
    /**
     * Volatile, so a thread that reads it as non-null without taking componentLock also sees a
     * fully built object.
     */
    public volatile r00.g_2 componentManager;
    public r00.k_2 componentContextWrapper;
    /**
     * Set from FragmentGetContextFix when the wrapper is first made. While it is true, getContext
     * keeps returning the wrapper even after the base context becomes null.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Ensures that injectOnce assigns the fragment's fields at most once per instance.
     */
    public boolean injectedOnce = false;

    @Override
    public final Object b() {
        // Lazily create the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new r00.g_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach. After detach it also returns null, unless injected was set
        // to true.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a cloned inflater whose context is a new r00.k_2
        // built from the parent inflater and this fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new r00.k_2(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = new r00.k_2(super.getContext(), this);
            // This runs only when the wrapper is first created, so the flag reflects the context
            // seen at that first attach.
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // The base onAttach(Context) can call onAttach(Activity), and both overloads call this
        // method. Without the guard, the fields would be injected twice.
        if (this.injectedOnce) {
            return;
        }
        this.injectedOnce = true;
        SignInEntryPoint entryPoint = (SignInEntryPoint) b();
        // Throws ClassCastException if any class other than SignInFragment extends this base.
        SignInFragment signInFragment = (SignInFragment) this;
        FeatureModuleComponent featureModuleComponent = (FeatureModuleComponent) entryPoint;
        AppComponent appcomponent = featureModuleComponent.appComponent;
        signInFragment.facebookLoginWrapper = (FacebookLoginWrapper) appcomponent.facebookLoginWrapperProvider.get();
        signInFragment.navigator = (SessionTokenFetcher) appcomponent.loginHelperProvider.get();
        signInFragment.callbackManager = (com.facebook.CallbackManager) appcomponent.callbackManagerProvider.get();
        AppGraph appGraph = featureModuleComponent.appGraph;
        AppComponent components;
        // The tracker comes from appGraph's AppComponent, not from
        // featureModuleComponent.appComponent, which supplies the other fields.
        signInFragment.signUpTracker = (SignUpTracker) (components = appGraph.appComponent).signUpTrackerProvider.get();
        UserRepository accountRepository = (UserRepository) appcomponent.accountRepositoryProvider.get();
        signInFragment.themeState = (ThemeState) appcomponent.themeStateProvider.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists and r00.g_2.c of it is not this activity, checkState throws
        // IllegalStateException with the message shown.
        Preconditions.checkState(this.componentContextWrapper == null || r00.g_2.c(this.componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
