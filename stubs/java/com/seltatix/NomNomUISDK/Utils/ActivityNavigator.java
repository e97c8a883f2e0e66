// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.os.Bundle;

/** Starts activities with extras. */
public class ActivityNavigator {
    public static Bundle getExtras(Activity activity) {
        Bundle b = activity.getIntent() == null ? null : activity.getIntent().getExtras();
        return b == null ? new Bundle() : b;
    }

    public static Bundle extras(Activity activity) {
        return getExtras(activity);
    }

    public static Bundle getArgs(Activity activity) {
        return getExtras(activity);
    }

    public static android.content.SharedPreferences sharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void start(Activity from, Class<?> to) {
        start(from, to, null);
    }

    public static void start(Activity from, Class<?> to, Bundle extras) {
        Intent i = new Intent(from, to);
        if (extras != null) {
            i.putExtras(extras);
        }
        from.startActivity(i);
    }

    public static void startForResult(Activity from, Class<?> to, Bundle extras, int requestCode) {
        Intent i = new Intent(from, to);
        if (extras != null) {
            i.putExtras(extras);
        }
        from.startActivityForResult(i, requestCode);
    }

    public static void launch(Activity from, Class<?> to, Bundle extras) { start(from, to, extras); }
    public static void navigate(Activity from, Class<?> to) { start(from, to, null); }
    public static void navigate(Activity from, Class<?> to, Bundle extras) { start(from, to, extras); }
    public static void navigate(Activity from, Class<?> to, Bundle extras, int requestCode) { startForResult(from, to, extras, requestCode); }
    public static void navigateTo(Activity from, Class<?> to, Bundle extras) { start(from, to, extras); }
    public static void open(Activity from, Class<?> to) { start(from, to, null); }
    public static void open(Activity from, Class<?> to, Bundle extras) { start(from, to, extras); }
    public static void startActivity(Activity from, Class<?> to) { start(from, to, null); }
    public static void startActivity(Activity from, Class<?> to, Bundle extras) { start(from, to, extras); }
    public static void startActivityForResult(Activity from, Class<?> to, Bundle extras, int requestCode) { startForResult(from, to, extras, requestCode); }
    public static void startActivityWithExtras(Activity from, Class<?> to, Bundle extras) { start(from, to, extras); }
    public static void startWithExtras(Activity from, Class<?> to, Bundle extras) { start(from, to, extras); }
}
