/*
 * Analytics event named view_deals that carries a deal count and an optional location, and writes
 * both as string entries of an Android Bundle.
 */
package app.analytics2;

import android.os.Bundle;

import app.ui2.AnalyticsEvent;

public final class ViewDealsEvent extends AnalyticsEvent {
    public final String location;
    public final String dealCount;

    public ViewDealsEvent(int dealCount, String location) {
        // An empty location is turned into null, so favorite_location in the bundle is either null
        // or a non-empty string.
        if (location == null || location.length() == 0) {
            location = null;
        }

        this.location = location;
        this.dealCount = String.valueOf(dealCount);
    }

    @Override
    public String getEventName() {
        return "view_deals";
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("number_of_deals", this.dealCount);
        bundle.putString("favorite_location", this.location);
        return bundle;
    }
}
