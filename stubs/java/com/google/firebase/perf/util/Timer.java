// Stand-in for the unserved firebase-perf Timer: only what this app calls.
package com.google.firebase.perf.util;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * A start instant held twice: as wall-clock microseconds ({@link #a}) and as elapsed-realtime
 * microseconds ({@link #b}). Durations come from the elapsed clock, so they are not affected by
 * changes to the wall clock.
 */
public class Timer {
    /** Wall-clock start, in microseconds since the epoch. */
    public long a;
    /** Elapsed-realtime start, in microseconds since boot. */
    public long b;

    public Timer(long wallClockMicros, long elapsedRealtimeMicros) {
        this.a = wallClockMicros;
        this.b = elapsedRealtimeMicros;
    }

    /** Restarts the timer at the current instant. */
    public void c() {
        this.a = wallClockMicros();
        this.b = elapsedRealtimeMicros();
    }

    /** Microseconds elapsed since the start. */
    public long a() {
        return elapsedRealtimeMicros() - this.b;
    }

    /** Microseconds from this timer's start to the start of {@code end}. */
    public long b(Timer end) {
        return end.b - this.b;
    }

    private static long wallClockMicros() {
        return TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    }

    private static long elapsedRealtimeMicros() {
        return TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }
}
