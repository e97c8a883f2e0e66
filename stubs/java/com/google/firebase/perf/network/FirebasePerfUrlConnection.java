// Stand-in for the unserved firebase-perf FirebasePerfUrlConnection: only what this app calls.
package com.google.firebase.perf.network;

/** URL connection instrumentation. This stand-in measures nothing and hands the connection back. */
public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /** Returns {@code connection} itself, so callers use it exactly as opened. */
    public static Object instrument(Object connection) {
        return connection;
    }
}
