// Stand-in for the unserved Huawei HMS location API: only what this app calls.
package com.huawei.hms.location;

/** A circular area watched for entering, dwelling in and leaving. */
public interface Geofence {

    /** Builds a geofence from its id, circle, conversion bits and times. */
    final class Builder {
        private String uniqueId;
        private double latitude;
        private double longitude;
        private float radius;
        private int conversions;
        private int dwellDelayTime;
        private long validContinueTime;

        public Builder setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder setRoundArea(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        public Builder setConversions(int conversions) {
            this.conversions = conversions;
            return this;
        }

        public Builder setDwellDelayTime(int dwellDelayTime) {
            this.dwellDelayTime = dwellDelayTime;
            return this;
        }

        public Builder setValidContinueTime(long validContinueTime) {
            this.validContinueTime = validContinueTime;
            return this;
        }

        public Geofence build() {
            if (uniqueId == null) {
                throw new IllegalArgumentException("Geofence unique id not set");
            }
            final String id = uniqueId;
            return new Geofence() {
                @Override
                public String toString() {
                    return "Geofence[" + id + "]";
                }
            };
        }
    }
}
