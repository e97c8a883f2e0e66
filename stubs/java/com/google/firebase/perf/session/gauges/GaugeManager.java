// Stand-in for the unserved firebase-perf GaugeManager: only what this app calls.
package com.google.firebase.perf.session.gauges;

/**
 * Records, in memory, the session and app process state of the latest gauge flush. This
 * stand-in collects no CPU or memory readings of its own.
 */
public class GaugeManager {
    private String flushedSessionId;
    private Object flushedProcessState;

    /** Flush run while gauges are being collected for {@code sessionId}. */
    public static void d(GaugeManager manager, String sessionId, Object processState) {
        manager.flush(sessionId, processState);
    }

    /** Last flush, run when gauge collection for {@code sessionId} stops. */
    public static void a(GaugeManager manager, String sessionId, Object processState) {
        manager.flush(sessionId, processState);
    }

    private synchronized void flush(String sessionId, Object processState) {
        this.flushedSessionId = sessionId;
        this.flushedProcessState = processState;
    }
}
