/*
 * Stores a c_2 scheduler, an r_2 clock and an a0_2 executor, and starts with an empty pendingWorks
 * map. Construction does nothing else.
 */
package app.work2;

import java.util.HashMap;

import app.dispatch8.r_2;

import na.a0_2;
import na.y_2;

import app.work2.c_2;

public final class DelayedWorkTracker {
    public static final int DEFAULT_ID;
    public final r_2 clock;
    public final a0_2 executor;
    public final HashMap pendingWorks;
    public final c_2 scheduler;

    static {
        // y_2.e runs once at class load with the class's tag, and its result is discarded.
        y_2.e("DelayedWorkTracker");
        DEFAULT_ID = 0;
    }

    public DelayedWorkTracker(c_2 scheduler, r_2 clock, a0_2 executor) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.executor = executor;
        this.pendingWorks = new HashMap();
    }
}
