// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltatix.NomNomCoreSDK.Core.Sdk;

/**
 * Local broadcasts of the SDK's changes. An event may be any of the SDK's event enums (their
 * action is the SDK prefix and the constant's name) or an action string.
 */
public class BroadcastHelper {
    protected BroadcastHelper() {
    }

    private static LocalBroadcastManager lbm(Context context) {
        return LocalBroadcastManager.getInstance(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static void register(Context context, BroadcastReceiver receiver, String action) {
        lbm(context).registerReceiver(receiver, new IntentFilter(action));
    }

    public static void register(Context context, BroadcastReceiver receiver, Enum<?> event) {
        register(context, receiver, Sdk.action(event));
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, String action) {
        register(context, receiver, action);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, Enum<?> event) {
        register(context, receiver, event);
    }

    public static void registerAction(Context context, BroadcastReceiver receiver, String action) {
        register(context, receiver, action);
    }

    public static void registerForAction(Context context, BroadcastReceiver receiver, String action) {
        register(context, receiver, action);
    }

    public static void registerReceiverForAction(Context context, BroadcastReceiver receiver, String action) {
        register(context, receiver, action);
    }

    public static void registerForEvent(Context context, BroadcastReceiver receiver, Enum<?> event) {
        register(context, receiver, event);
    }

    public static void registerEvent(Context context, BroadcastReceiver receiver, Enum<?> event) {
        register(context, receiver, event);
    }

    public static void registerForNotification(Context context, BroadcastReceiver receiver, Enum<?> event) {
        register(context, receiver, event);
    }

    public static void unregister(Context context, BroadcastReceiver receiver) {
        if (context != null && receiver != null) {
            lbm(context).unregisterReceiver(receiver);
        }
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        unregister(context, receiver);
    }

    public static void send(Context context, String action) {
        lbm(context).sendBroadcast(new Intent(action));
    }

    public static void send(Context context, Enum<?> event) {
        send(context, Sdk.action(event));
    }

    public static void sendBroadcast(Context context, String action) {
        send(context, action);
    }

    public static void sendBroadcast(Context context, Enum<?> event) {
        send(context, event);
    }

    public static void broadcast(Context context, String action) {
        send(context, action);
    }

    public static boolean isAction(Intent intent, String action) {
        return intent != null && action != null && action.equals(intent.getAction());
    }

    public static boolean isAction(Intent intent, Enum<?> event) {
        return isAction(intent, Sdk.action(event));
    }

    public static boolean hasAction(Intent intent, String action) {
        return isAction(intent, action);
    }

    public static boolean matches(Intent intent, String action) {
        return isAction(intent, action);
    }

    public static boolean isEvent(Intent intent, String action) {
        return isAction(intent, action);
    }
}
