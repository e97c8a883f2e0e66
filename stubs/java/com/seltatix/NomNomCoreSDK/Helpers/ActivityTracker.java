// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Helpers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import com.seltatix.NomNomCoreSDK.Core.Sdk;

/** Keeps the activity in front. */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private Activity current;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        Sdk.setContext(context);
        if (context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity a, Bundle b) { INSTANCE.current = a; }
                public void onActivityStarted(Activity a) { INSTANCE.current = a; }
                public void onActivityResumed(Activity a) { INSTANCE.current = a; }
                public void onActivityPaused(Activity a) { }
                public void onActivityStopped(Activity a) { }
                public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                public void onActivityDestroyed(Activity a) { if (INSTANCE.current == a) INSTANCE.current = null; }
            });
        }
    }

    public androidx.appcompat.app.AppCompatActivity getCurrentActivity() {
        return current instanceof androidx.appcompat.app.AppCompatActivity ? (androidx.appcompat.app.AppCompatActivity) current : null;
    }
}
