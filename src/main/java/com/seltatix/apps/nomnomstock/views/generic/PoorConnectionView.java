package com.seltatix.apps.nomnomstock.views.generic;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

/**
 * The "poor connection" notice in a screen's container view: shown with the time the data was
 * last updated, hidden once the connection is back.
 */
public class PoorConnectionView {
    private final View container;

    public PoorConnectionView(View container) {
        this.container = container;
    }

    public void show(long lastUpdatedMillis) {
        if (container == null) {
            return;
        }
        String text = lastUpdatedMillis > 0
                ? "Last updated " + DateUtils.getRelativeTimeSpanString(lastUpdatedMillis) : "No connection";
        if (container instanceof TextView) {
            ((TextView) container).setText(text);
        }
        container.setContentDescription(text);
        container.setVisibility(View.VISIBLE);
    }

    public void showLastUpdated(long lastUpdatedMillis) {
        show(lastUpdatedMillis);
    }

    public void hide() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
