// Plain stand-in for the Sift device-fingerprint SDK (not served), written for this project: only what this app calls.
package siftscience.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open state, the account settings and the user id, and queues one collection record per
 * collect() until upload() hands the queue over (here it is only cleared: no server is contacted).
 */
public final class Sift {
    private static Config config;
    private static String userId;
    private static boolean open;
    private static boolean paused;
    private static final List<String> queue = new ArrayList<>();

    private Sift() {
    }

    /** Account settings the SDK is opened with. */
    public static final class Config {
        public final String accountId;
        public final String beaconKey;

        Config(String accountId, String beaconKey) {
            this.accountId = accountId;
            this.beaconKey = beaconKey;
        }

        public static final class Builder {
            private String accountId;
            private String beaconKey;

            public Builder withAccountId(String accountId) {
                this.accountId = accountId;
                return this;
            }

            public Builder withBeaconKey(String beaconKey) {
                this.beaconKey = beaconKey;
                return this;
            }

            public Config build() {
                return new Config(accountId, beaconKey);
            }
        }
    }

    public static synchronized void open(Context context, Config newConfig) {
        config = newConfig;
        open = true;
        paused = false;
    }

    /** Reopens with the settings of the last open. */
    public static synchronized void open(Context context) {
        open = true;
        paused = false;
    }

    /** Queues one record for the current user while open and not paused. */
    public static synchronized void collect() {
        if (open && !paused) {
            queue.add(userId == null ? "" : userId);
        }
    }

    public static synchronized void upload() {
        queue.clear();
    }

    public static synchronized void pause() {
        paused = true;
    }

    public static synchronized void resume(Activity activity) {
        paused = false;
    }

    public static synchronized void close() {
        open = false;
        queue.clear();
    }

    public static synchronized void setUserId(String id) {
        userId = id;
    }

    public static synchronized void unsetUserId() {
        userId = null;
    }
}
