/*
 * Describes a scan_for_dine_in event as a fixed name plus a Bundle of login status, store number,
 * reward points and store location, built anew on each getExtras call.
 */
package app.analytics;

import android.os.Bundle;

import kotlin.Pair;

import app.analytics3.AnalyticsEvent;
import app.analytics3.BundledEvent;
import app.ui.deals.BundleFactory;

public final class ScanForDineInEvent implements AnalyticsEvent, BundledEvent {
    public final String loginStatus;
    public final Integer rewardPoints;
    public final String storeNumber;
    public final String storeLocation;

    /**
     * Reward points come first here, unlike the field order, so arguments must follow this order.
     */
    public ScanForDineInEvent(Integer rewardPoints, String loginStatus, String storeNumber,
                              String storeLocation) {
        this.loginStatus = loginStatus;
        this.rewardPoints = rewardPoints;
        this.storeNumber = storeNumber;
        this.storeLocation = storeLocation;
    }

    @Override
    public final String getName() {
        return "scan_for_dine_in";
    }

    @Override
    public final Bundle getExtras() {
        // Defaults reward_points to 0 so the entry is always an int: null gives 0, 150 gives 150.
        int i = 0;
        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair("login_status", this.loginStatus);
        pairs[1] = new Pair("store_number", this.storeNumber);
        Integer num = this.rewardPoints;

        if (num != null) {
            i = num.intValue();
        }

        pairs[2] = new Pair("reward_points", i);
        pairs[3] = new Pair("store_location", this.storeLocation);

        return BundleFactory.bundleOf(pairs);
    }

}
