/*
 * AnalyticsEvent that exposes a name and an Android Bundle of extras.
 */
package app.analytics3;

import android.os.Bundle;

public interface BundledEvent extends AnalyticsEvent {

    String getName();

    Bundle getExtras();
}
