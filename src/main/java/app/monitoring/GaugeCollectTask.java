/*
 * Runnable that passes its GaugeManager, session id and ProcessState to one of two static
 * GaugeManager methods, chosen by kind. A kind of 0 calls d, and any other value, including a
 * negative one, calls a. Because kind is final, a given task calls the same method on every run.
 */
package app.monitoring;

import com.google.firebase.perf.session.gauges.GaugeManager;

import app.perfdata.ProcessState;

public final class GaugeCollectTask implements Runnable {
    public final int kind;
    public final GaugeManager gaugeManager;
    public final String sessionId;
    public final ProcessState processState;

    public GaugeCollectTask(GaugeManager gaugeManager, String sessionId, ProcessState processState, int kind) {
        this.kind = kind;
        this.gaugeManager = gaugeManager;
        this.sessionId = sessionId;
        this.processState = processState;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                GaugeManager.d(this.gaugeManager, this.sessionId, this.processState);
                return;
            default:
                GaugeManager.a(this.gaugeManager, this.sessionId, this.processState);
                return;
        }
    }
}
