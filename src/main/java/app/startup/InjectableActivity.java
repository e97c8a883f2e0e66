/*
 * Base activity that registers the matching ComponentInjector, based on the type its subclass
 * passes in. It lazily builds one r00.b_2, which b(), the view-model factory and the lifecycle
 * callbacks all share. Injection is hooked in the constructor, before any context exists. onCreate
 * calls super first and then c() on the manager, and onDestroy clears a reference held through the
 * manager's e field. Both branches of each switch on type run the same steps.
 */
package app.startup;

import android.os.Bundle;

import com.selnonex.dairyqueen.MainActivity;
import com.selnonex.dairyqueen.features.initialization.LoadingActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity extends AppCompatActivity implements t00.c_2 {
    public final int type;
    public volatile r00.b_2 componentManager;
    public final Object lock;
    /**
     * Read and set by the registered ComponentInjector, so the fields of a MainActivity or
     * LoadingActivity are filled at most once per instance.
     */
    public boolean injected;


    public InjectableActivity(int type) {
        // 1 -> for MainActivity
        // else -> for LoadingActivity

        this.type = type;
        this.lock = new Object();
        this.injected = false;
        // Type 1 needs this to be a MainActivity, and any other type needs a LoadingActivity;
        // otherwise the cast throws ClassCastException during construction.
        switch (type) {
            case 1:
                addOnContextAvailableListener(new ComponentInjector((MainActivity) this, 4));
                break;
            default:
                addOnContextAvailableListener(new ComponentInjector((LoadingActivity) this, 1));
        }

    }


    @Override
    public final Object b() {
        switch (this.type) {
            case 0:
                return getComponentManager().b();
            default:
                return getComponentManager().b();
        }
    }

    /**
     * Lazily retrieves or creates the component manager instance.
     */
    private r00.b_2 lazyComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked check skip the lock once it
        // is set, and the second check under the lock stops racing threads from creating two
        // managers.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new r00.b_2(this);
                }
            }
        }
        return this.componentManager;
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.type) {
            case 0:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Returns the component manager instance for the activity.
     *
     * @return the activity component manager instance.
     */
    public final r00.b_2 getComponentManager() {
        switch (this.type) {
            case 0:
                return lazyComponentManager();
            default:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new r00.b_2(this);
                        }
                    }
                }
                return this.componentManager;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        switch (this.type) {
            case 0:
                super.onCreate(savedInstanceState);
                this.getComponentManager().c();
                break;
            default:
                super.onCreate(savedInstanceState);
                this.getComponentManager().c();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, and touches c only when the manager holds a non-null e.
        l.c0_2 helperfragment = getComponentManager().e;
        if (helperfragment != null) {
            helperfragment.c = null;
        }

    }


}
