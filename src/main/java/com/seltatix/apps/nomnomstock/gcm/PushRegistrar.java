package com.seltatix.apps.nomnomstock.gcm;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.seltatix.apps.nomnomstock.BaseApplication;

/**
 * Asks Firebase for this device's push token and keeps it for the next sign-in, which sends it
 * to the loyalty API.
 */
public final class PushRegistrar {
    public static final String PREFS = "push";
    public static final String KEY_TOKEN = "token";

    private PushRegistrar() {
    }

    public static void register() {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            Context context = BaseApplication.getAppContext();
            if (context != null) {
                context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
            }
        });
    }
}
