/*
 * Describes the analytics event fired when the user picks a redemption method, which is step 1 of
 * the receipt redemption funnel.
 */
package analytics.events;

import android.os.Bundle;

import app.ui2.AnalyticsEvent;

public final class StartRedemptionEvent extends AnalyticsEvent {
    /**
     * Reported as "camera_access_settings" and passed straight from the constructor's boolean
     * argument.
     */
    public final boolean cameraAccessSettings;
    public final RedemptionMethod method;

    public StartRedemptionEvent(RedemptionMethod redemptionMethod, RedemptionSource redemptionSource, boolean z) {
        this.method = redemptionMethod;
        this.cameraAccessSettings = z;
    }

    @Override // app.ui2.AnalyticsEvent
    public final String getName() {
        return "start_receipt_redemption";
    }

    @Override // app.ui2.AnalyticsEvent
    public final Bundle getParams() {
        Bundle bundle = new Bundle();
        bundle.putString("method", this.method.methodName);
        bundle.putString("funnel", "receipt redemption");
        bundle.putString("funnel_step", "1 - select redemption method");
        // Every bundle from this event holds exactly four entries: the method name, the funnel,
        // the funnel step and this flag.
        bundle.putBoolean("camera_access_settings", this.cameraAccessSettings);
        return bundle;
    }
}
