/*
 * Holds SEGMENT_IDENTIFY, a DeepLinkMenuState named "SegmentAnalyticsIdentify" with index 29, the
 * same index SegmentTrackEvent uses. Equality is by type alone with one fixed hash; toString gives
 * "Identify".
 */
package app.analytics3;

import app.deeplink.DeepLinkMenuState;

public final class SegmentIdentifyEvent extends DeepLinkMenuState {

    public static final SegmentIdentifyEvent SEGMENT_IDENTIFY = new SegmentIdentifyEvent("SegmentAnalyticsIdentify", 29);

    public SegmentIdentifyEvent(String name, int index) {
        super(name, index);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof SegmentIdentifyEvent))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 1300588872;
    }

    @Override
    public String toString() {
        return "Identify";
    }
}
