/*
 * Holds SEGMENT_TRACK, a DeepLinkMenuState named "SegmentAnalyticsTrack" with index 29, the same
 * index SegmentIdentifyEvent uses. Equality is by type alone with one fixed hash; toString gives
 * "Track".
 */
package app.analytics3;

import app.deeplink.DeepLinkMenuState;

public final class SegmentTrackEvent extends DeepLinkMenuState {

    public static final SegmentTrackEvent SEGMENT_TRACK = new SegmentTrackEvent("SegmentAnalyticsTrack", 29);

    public SegmentTrackEvent(String name, int index) {
        super(name, index);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof SegmentTrackEvent))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return -1959034737;
    }

    @Override
    public String toString() {
        return "Track";
    }
}
