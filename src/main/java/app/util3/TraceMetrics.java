/*
 * Copies frame counts from FrameMetrics onto a Firebase Performance Trace as custom metrics, then
 * calls flush on a PerformanceLogger fetched at class load.
 */
package app.util3;

import com.google.firebase.perf.metrics.Trace;

import app.perf.FrameMetrics;
import app.util5.PerformanceLogger;

public abstract class TraceMetrics {
	public static final PerformanceLogger logger;

	static {
		PerformanceLogger performance = PerformanceLogger.getInstance();
		logger = performance;
	}

	public static void recordMetrics(Trace trace, FrameMetrics metrics) {
		int total = metrics.totalFrames;
		int frozen = metrics.frozenFrames;
		int slow = metrics.slowFrames;
		// Counts of zero or less are left off the trace. For example, 120 total, 0 slow and 0
		// frozen records only _fr_tot.
		if (total > 0) {
			trace.putMetric("_fr_tot", total);
		}
		if (slow > 0) {
			trace.putMetric("_fr_slo", slow);
		}
		if (frozen > 0) {
			trace.putMetric("_fr_fzn", frozen);
		}
		String traceName = trace.d;
		logger.flush();
	}
}
