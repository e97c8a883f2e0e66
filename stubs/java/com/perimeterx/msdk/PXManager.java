// Plain stand-in for the PerimeterX mobile SDK (not served), written for this project.
package com.perimeterx.msdk;

import android.content.Context;

import java.util.HashMap;

/** Keeps the callbacks and reports the manager ready with no extra headers. */
public class PXManager {
    private static final PXManager INSTANCE = new PXManager();
    private NewHeadersCallback newHeadersCallback;
    private ManagerReadyCallback managerReadyCallback;

    /** Told when new request headers are available. */
    public interface NewHeadersCallback {
        void onNewHeaders(HashMap<String, String> headers);
    }

    /** Told once the manager has started. */
    public interface ManagerReadyCallback {
        void onManagerReady(HashMap<String, String> headers);
    }

    public static PXManager getInstance() {
        return INSTANCE;
    }

    public PXManager setNewHeadersCallback(NewHeadersCallback callback) {
        newHeadersCallback = callback;
        return this;
    }

    public PXManager setManagerReadyCallback(ManagerReadyCallback callback) {
        managerReadyCallback = callback;
        return this;
    }

    public void start(Context context, String appId) {
        if (managerReadyCallback != null) {
            managerReadyCallback.onManagerReady(new HashMap<String, String>());
        }
    }
}
