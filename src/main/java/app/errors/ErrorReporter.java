package app.errors;

import app.netstate.Insights;

/**
 * The error report entry point under the name the order-formatting code uses; hands on to
 * Insights.reportThrowable (the event type classifies the error, the mask is the shrunk call's
 * default-argument mask).
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void reportThrowable(Throwable throwable, Object classification, Object context, int flags) {
        Insights.reportThrowable(throwable, classification, context, flags);
    }
}
