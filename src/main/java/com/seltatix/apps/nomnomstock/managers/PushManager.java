package com.seltatix.apps.nomnomstock.managers;

import com.seltatix.apps.nomnomstock.gcm.PushRegistrar;

/**
 * Turns push notifications on for this device.
 */
public final class PushManager {
    private PushManager() {
    }

    public static void register() {
        PushRegistrar.register();
    }
}
