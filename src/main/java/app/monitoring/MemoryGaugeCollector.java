/*
 * Samples the JVM's used heap memory on a single background scheduler thread and stores the
 * readings in a concurrent queue. collectOnce schedules one immediate sample, and startCollecting
 * replaces any running periodic job with a new one at the given interval. Each run of
 * MemoryCollectTask builds a reading with buildSample from the Timer and the Runtime memory
 * totals, then adds it to samples. Both scheduling methods are synchronized, so the stored future
 * and interval are updated together.
 */
package app.monitoring;

import app.util5.PerformanceLogger;
import app.perfdata.MemoryReading;
import app.units.Constants;
import app.util3.SafeCast;

import com.google.firebase.perf.util.Timer;
import com.google.protobuf.q_2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MemoryGaugeCollector {
    public static final PerformanceLogger LOGGER = PerformanceLogger.getInstance();
    public final ScheduledExecutorService executor;
    public ScheduledFuture memoryFuture;
    public long intervalMs;
    public final ConcurrentLinkedQueue samples;
    public final Runtime runtime;

    public MemoryGaugeCollector() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        this.memoryFuture = null;
        // Stays -1 until startCollecting records an interval.
        this.intervalMs = -1;
        this.executor = executor;
        this.samples = new ConcurrentLinkedQueue();
        this.runtime = runtime;
    }

    public synchronized void collectOnce(Timer timer) {
        try {
            this.executor.schedule(new MemoryCollectTask(this, timer, 1), 0, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            // A rejected task, for example after the executor has been shut down, is logged and
            // dropped rather than thrown.
            LOGGER.logWarning("Unable to collect Memory Metric: " + e.getMessage());
        }
    }

    public synchronized void startCollecting(long intervalMs, Timer timer) {
        // The interval is recorded before scheduling, so it is kept even if the new schedule is
        // rejected.
        this.intervalMs = intervalMs;
        if (this.memoryFuture != null) {
            // cancel(false) lets a sample that is already running finish; the handle is cleared
            // first, so a rejected reschedule does not leave the old future behind.
            this.memoryFuture.cancel(false);
            this.memoryFuture = null;
        }
        try {
            // The first sample runs at once and then one runs every intervalMs; an interval of
            // zero or less makes scheduleAtFixedRate throw IllegalArgumentException, which reaches
            // the caller.
            this.memoryFuture = this.executor.scheduleAtFixedRate(new MemoryCollectTask(this, timer, 0), 0, intervalMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            LOGGER.logWarning("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

    public MemoryReading buildSample(Timer actionDuration) {
        if (actionDuration == null) {
            return null;
        }
        long timestamp = actionDuration.a() + actionDuration.a;
        q_2 b = MemoryReading.newBuilder();
        b.j();
        MemoryReading.setTimestamp((MemoryReading) b.b, timestamp);
        // Used heap in bytes is the total JVM memory minus the free memory.
        long usedMemory = this.runtime.totalMemory() - this.runtime.freeMemory();
        // Scales the byte count by Constants.getMultiplier(5), divides by 1024 and narrows to int
        // with SafeCast.toInt; for example, a multiplier of 1 turns 2,097,152 bytes into 2048.
        int usedMemoryKb = SafeCast.toInt((usedMemory * Constants.getMultiplier(5)) / 1024);
        b.j();
        MemoryReading.setUsedMemoryKb((MemoryReading) b.b, usedMemoryKb);
        return (MemoryReading) b.g();
    }
}
