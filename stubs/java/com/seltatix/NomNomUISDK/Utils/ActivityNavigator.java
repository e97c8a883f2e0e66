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

    public static Preferences sharedPreferences(Context context) {
        return new Preferences(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
    }

    /** The app's default preferences; getString(key) answers null for a key never saved. */
    public static class Preferences implements android.content.SharedPreferences {
        private final android.content.SharedPreferences prefs;

        Preferences(android.content.SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String getString(String key) {
            return prefs.getString(key, null);
        }

        @Override public java.util.Map<String, ?> getAll() { return prefs.getAll(); }
        @Override public String getString(String key, String defValue) { return prefs.getString(key, defValue); }
        @Override public java.util.Set<String> getStringSet(String key, java.util.Set<String> defValues) { return prefs.getStringSet(key, defValues); }
        @Override public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }
        @Override public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }
        @Override public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }
        @Override public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }
        @Override public boolean contains(String key) { return prefs.contains(key); }
        @Override public Editor edit() { return prefs.edit(); }
        @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.registerOnSharedPreferenceChangeListener(l); }
        @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.unregisterOnSharedPreferenceChangeListener(l); }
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
    /** Returns to the screen when it is already open (closing those above it), else starts it. */
    public static void startActivity(Activity from, Class<?> to) {
        from.startActivity(new Intent(from, to).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public static void startActivity(Activity from, Class<?> to, Bundle extras) { start(from, to, extras); }
    public static void startActivityForResult(Activity from, Class<?> to, Bundle extras, int requestCode) { startForResult(from, to, extras, requestCode); }
    public static void startActivityWithExtras(Activity from, Class<?> to, Bundle extras) { start(from, to, extras); }
    public static void startWithExtras(Activity from, Class<?> to, Bundle extras) { start(from, to, extras); }
}
