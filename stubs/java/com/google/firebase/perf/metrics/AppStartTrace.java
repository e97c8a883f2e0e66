// Stand-in for the unserved firebase-perf AppStartTrace: only what this app calls.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.transport.TransportManager;

/** The app-start trace; its metrics go to the transport {@link #b}. */
public class AppStartTrace {
    public final TransportManager b;

    public AppStartTrace(TransportManager transportManager) {
        this.b = transportManager;
    }
}
