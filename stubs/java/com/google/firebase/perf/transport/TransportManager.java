// Stand-in for the unserved firebase-perf TransportManager: only what this app calls.
package com.google.firebase.perf.transport;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every logged metric in memory, in order, with the app process state it was logged in.
 * Nothing leaves the process.
 */
public class TransportManager {
    private final List<Object[]> logged = new ArrayList<>();

    /** Logs {@code metric} as recorded while the app was in {@code processState}. */
    public synchronized void c(Object metric, Object processState) {
        logged.add(new Object[] {metric, processState});
    }
}
