package base;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import app.startup.ComponentInjector;

/**
 * Injects a Kotlin activity when its context becomes available; kind is ComponentInjector's.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    private final ComponentInjector injector;

    public ActivityContextListener(ComponentActivity activity, int kind) {
        this.injector = new ComponentInjector(activity, kind);
    }

    @Override
    public void onContextAvailable(Context context) {
        injector.onContextAvailable(context);
    }
}
