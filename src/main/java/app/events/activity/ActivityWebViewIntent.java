/*
 * Shared analytics event type INSTANCE, constructed from the name ActivityWebViewIntent and the
 * number 26, like the other activity events.
 */
package app.events.activity;

import app.analytics.AnalyticsEventType;

public final class ActivityWebViewIntent extends AnalyticsEventType {
    public static final ActivityWebViewIntent INSTANCE = new ActivityWebViewIntent("ActivityWebViewIntent", 26);

    public ActivityWebViewIntent(String s, int i) {
        super(s, i);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ActivityWebViewIntent)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Constant hash, valid because equals compares the class only.
     */
    public final int hashCode() {
        return 1140279447;
    }

    public final String toString() {
        return "WebViewIntent";
    }
}
