/*
 * Runnable that asks MemoryGaugeCollector.buildSample for one reading at the given Timer and
 * appends it to the collector's samples queue. A null Timer gives a null reading, which is
 * dropped.
 */
package app.monitoring;

import com.google.firebase.perf.util.Timer;

import app.perfdata.MemoryReading;

public final class MemoryCollectTask implements Runnable {
    public final int kind;
    public final MemoryGaugeCollector collector;
    public final Timer timer;

    public MemoryCollectTask(MemoryGaugeCollector collector, Timer timer, int kind) {
        this.kind = kind;
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public void run() {
        MemoryReading sample = collector.buildSample(timer);
        if (sample != null) {
            collector.samples.add(sample);
        }
    }
}
