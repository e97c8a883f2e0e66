/*
 * On every broadcast it receives, checks connectivity through NetworkManager, logs the result at
 * error level and calls DataManager.downloadAll(false) only when connected; the intent is not
 * inspected.
 */
package com.seltatix.apps.nomnomstock.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seltatix.NomNomUISDK.Utils.NetworkManager;
import com.seltatix.apps.nomnomstock.managers.DataManager;
import timber.log.Timber;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isConnected = NetworkManager.isConnected(context);
        Timber.e("IsConnected: " + isConnected);
        if (isConnected) {
            DataManager.downloadAll(false);
        }
    }
}
