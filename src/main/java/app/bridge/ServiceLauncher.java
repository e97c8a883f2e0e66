/*
 * Declares a prepare step and a Flow factory taking a FanReferralShareScreenState.
 */
package app.bridge;

import app.flow.Flow;

import app.referral.FanReferralShareScreenState;

public interface ServiceLauncher {

    void prepare();

    Flow createFlow(FanReferralShareScreenState argument);
}
