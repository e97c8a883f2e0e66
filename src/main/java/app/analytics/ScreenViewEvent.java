/*
 * A screen_view event carrying the screen name and content group, created by ScreenViewTracker for
 * each tracked view.
 */
package app.analytics;

import android.os.Bundle;

import kotlin.Pair;

import app.analytics3.AnalyticsEvent;
import app.analytics3.BundledEvent;
import app.ui.deals.BundleFactory;

public final class ScreenViewEvent implements AnalyticsEvent, BundledEvent {
    public final String screenName;
    public final String contentGroup;


    public ScreenViewEvent(String screenName, String contentGroup) {
        this.screenName = screenName;
        this.contentGroup = contentGroup;
    }

    @Override
    public final String getName() {
        return "screen_view";
    }

    @Override
    public final Bundle getExtras() {
        // Builds a new Bundle on each call, with the two values under screen_name and
        // content_group as passed in.
        return BundleFactory.bundleOf(new Pair("screen_name", screenName), new Pair("content_group", contentGroup));
    }

}
