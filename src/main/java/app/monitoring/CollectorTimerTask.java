/*
 * Runnable that asks a CpuGaugeCollector for one reading at the given Timer and appends it to the
 * collector's samples. A null reading is dropped, so the queue receives only non-null readings.
 */
package app.monitoring;

import com.google.firebase.perf.util.Timer;

import app.perfdata.CpuReading;

public final class CollectorTimerTask implements Runnable {
    public final int kind;
    public final CpuGaugeCollector collector;
    public final Timer timer;

    public CollectorTimerTask(CpuGaugeCollector collector, Timer timer, int kind) {
        this.kind = kind;
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public void run() {
        CpuReading sample = collector.collect(timer);
        if (sample != null) {
            collector.samples.add(sample);
        }
    }
}
