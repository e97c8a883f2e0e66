/*
 * Describes the screen-view analytics event for a successful receipt redemption. It carries the
 * points earned, the redemption method's name and the store number.
 */
package analytics.events;

import android.os.Bundle;

import app.ui2.AnalyticsEvent;

public final class RedemptionSuccessEvent extends AnalyticsEvent {
    public final RedemptionMethod method;
    public final int points;
    public final String storeNumber;

    public RedemptionSuccessEvent(int i, RedemptionMethod redemptionMethod, String str) {
        this.points = i;
        this.method = redemptionMethod;
        this.storeNumber = str;
    }

    @Override // app.ui2.AnalyticsEvent
    public final String getName() {
        return "screen_view";
    }

    @Override // app.ui2.AnalyticsEvent
    public final Bundle getParams() {
        Bundle bundle = new Bundle();
        FanReferralShareScreenState fanReferralShareScreenState = FanReferralShareScreenState.INSTRUCTIONS;
        // The funnel and step strings continue the sequence used by the scan event ("2 - ...") and
        // the start event ("1 - ..."), so this event reports step 3.
        bundle.putString("screen_name", "Receipt Redemption Success");
        bundle.putInt("loyalty_points_earned", this.points);
        bundle.putString("funnel", "receipt redemption");
        bundle.putString("funnel_step", "3 - receipt redemption success");
        bundle.putString("method", this.method.methodName);
        bundle.putString("store_number", this.storeNumber);
        return bundle;
    }
}
