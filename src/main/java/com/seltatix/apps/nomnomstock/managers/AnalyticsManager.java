/*
 * Times named traces and forwards order-funnel events, all as text or calls on the services
 * AnalyticsTracker singleton. A trace runs from startTrace to stopTrace on the same enum key.
 * startTrace stores the elapsed-realtime clock for that key and zeroes the item count; stopTrace
 * removes the key and reports the elapsed milliseconds with the count set in between. Tracer and
 * Companion hand out the same single instance, so every caller shares one start map and one item
 * count.
 */
package com.seltatix.apps.nomnomstock.managers;

import android.os.SystemClock;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.nomnomstock.services.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Timed traces (start, stop, item count) and the order-funnel events; events go to the
 * app's AnalyticsTracker.
 */
public class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static final Companion Companion = new Companion();

    /**
     * Keyed by the trace enum, so starting a trace again before stopping it overwrites its start
     * time.
     */
    private final Map<Enum<?>, Long> traceStarts = new HashMap<>();
    /**
     * Shared by all traces: whichever trace starts last resets it for every other trace still
     * running.
     */
    private int itemCount;

    public enum AnalyticsEvent {
        TRACE_LOAD_DEALS,
        TRACE_SIGNUP_FAV_LOCATION
    }

    public static final class Companion {
        public AnalyticsManager getInstance() {
            return INSTANCE;
        }
    }

    /** The trace half of the manager, used where only timing is wanted. */
    public static final class Tracer {
        private static final Tracer TRACER = new Tracer();

        public static Tracer getInstance() {
            return TRACER;
        }

        public void start(Enum<?> trace) {
            INSTANCE.startTrace(trace);
        }

        public void stop(Enum<?> trace) {
            INSTANCE.stopTrace(trace);
        }

        public void setItemCount(int count) {
            // Writes the shared count directly, outside the manager's lock, so a later startTrace
            // zeroes it again.
            INSTANCE.itemCount = count;
        }
    }

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    private static AnalyticsTracker tracker() {
        return AnalyticsTracker.getInstance();
    }

    public synchronized void startTrace(Enum<?> trace) {
        traceStarts.put(trace, SystemClock.elapsedRealtime());
        itemCount = 0;
    }

    public synchronized void stopTrace(Enum<?> trace) {
        // Removing the key means a second stop of the same trace, or a stop with no start, reports
        // nothing.
        Long start = traceStarts.remove(trace);
        if (start != null) {
            // Example: a start at 1000 ms elapsed, a stop at 1350 ms and a count of 4 give "trace
            // TRACE_LOAD_DEALS 350ms items=4".
            tracker().trackEvent("trace " + trace.name() + " " + (SystemClock.elapsedRealtime() - start)
                    + "ms items=" + itemCount, true);
        }
    }

    public void trackEvent(Enum<?> event) {
        tracker().trackEvent(event.name(), true);
    }

    public void trackSignInTapped() {
        tracker().trackEvent("sign_in_tapped", true);
    }

    public void trackOrderStarted(String source) {
        tracker().trackStartOrder(source);
    }

    public void trackDeliveryModeChanged(Enum<?> from, Enum<?> to, Store store) {
        tracker().trackDeliveryModeChange(from, to, store);
    }

    public void trackBasket(double total, int products) {
        tracker().trackEvent("basket total=" + total + " products=" + products, true);
    }

    public void trackCheckout(String total, Enum<?> deliveryMode, boolean failed) {
        // The tracker's success flag is the inverse of failed, so a failed checkout is sent with
        // false.
        tracker().trackEvent("checkout total=" + total + " mode=" + deliveryMode, !failed);
    }
}
