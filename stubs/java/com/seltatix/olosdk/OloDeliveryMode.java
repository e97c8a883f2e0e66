// Stand-in for the vendor SDK, written for this project.
package com.seltatix.olosdk;

/** The ordering API's names of the order types. */
public enum OloDeliveryMode {
    Pickup("pickup"), Delivery("delivery"), Dispatch("dispatch"), DriveThru("drivethru"), Curbside("curbside"), Unknown("");

    public final String value;

    OloDeliveryMode(String value) {
        this.value = value;
    }

    public static OloDeliveryMode fromValue(String value) {
        for (OloDeliveryMode m : values()) {
            if (m.value.equalsIgnoreCase(value == null ? "" : value)) {
                return m;
            }
        }
        return Unknown;
    }
}
