package component;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import app.viewmodel.ActivityComponentManager;

/**
 * Component manager of a Kotlin activity: the same activity component as ActivityComponentManager,
 * with the saved-state holder under the name the activity clears in onDestroy.
 */
public final class ActivityComponentHolder extends ActivityComponentManager {

    /** Holds the creation extras of the current activity instance until it is destroyed. */
    public static final class LazyHolder {
        public Object errorRetryState;
    }

    public LazyHolder lazyHolder;

    public ActivityComponentHolder(Activity activity) {
        super(activity);
    }

    @Override
    public void initialize() {
        super.initialize();
        if (lazyHolder == null) {
            lazyHolder = new LazyHolder();
        }
        lazyHolder.errorRetryState = responseAdapter.callback;
    }
}
