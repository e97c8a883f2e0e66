/*
 * Routes member injection for an activity once its context becomes available, choosing the path by
 * the kind fixed at construction.
 */
package base;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import app.startup.ComponentInjector;

import com.selnonex.dairyqueen.ComposeActivity;

/**
 * Injects a Kotlin activity when its context becomes available; kind is ComponentInjector's, except 3: the
 * ComposeActivity, filled by ComposeActivityMembersInjector.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    private final ComponentActivity activity;
    private final int kind;

    public ActivityContextListener(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (kind == 3) {
            // The cast throws ClassCastException if kind 3 is paired with any other activity; the
            // injector skips an activity already marked injected.
            ComposeActivityMembersInjector.inject((ComposeActivity) activity);
        } else {
            // A fresh ComponentInjector is built on each callback, given the same activity and
            // kind.
            new ComponentInjector(activity, kind).onContextAvailable(context);
        }
    }
}
