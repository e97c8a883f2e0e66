/*
 * Dispatches a LoyaltySignUpStartedEvent carrying the chosen sign-up method plus login status and
 * reward points read from DealEventFactory's sources; failures go to Insights under
 * SignupStartedEventError.
 */
package app.analytics;

import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod;

import app.analytics3.AnalyticsBridge;
import app.logging.Logger2;
import app.netstate.Insights;

public final class SignUpTracker {
    public final AnalyticsBridge tracker;
    public final DealEventFactory source;

    public SignUpTracker(AnalyticsBridge tracker, DealEventFactory source) {
        this.tracker = tracker;
        this.source = source;
    }

    public final void trackSignUp(SignUpMethod method) {
        // Both lookups run inside the try, so an error while reading them is reported instead of
        // reaching the caller.
        try {
            tracker.dispatchEvent(
                    new LoyaltySignUpStartedEvent(
                            method,
                            source.analyticsClient.getLoginStatus(),
                            source.cartInfoProvider.getRewardPoints()
                    )
            );
        } catch (Throwable throwable) {
            Logger2 logger = Insights.logger;
            Insights.reportThrowable(throwable, SignupStartedEventError.instance, null, 12);
        }
    }
}
