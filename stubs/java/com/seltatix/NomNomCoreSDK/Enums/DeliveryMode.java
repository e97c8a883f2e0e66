// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Enums;

/** How an order reaches the guest; value is the ordering API's name for it. */
public enum DeliveryMode {
    Pickup("pickup", "Pickup"),
    Delivery("delivery", "Delivery"),
    Dispatch("dispatch", "Delivery"),
    DriveThru("drivethru", "Drive-Thru"),
    Elvetro("curbside", "Curbside"),
    Unknown("", "Unknown");

    public final String value;
    public final String code;
    public final String label;

    DeliveryMode(String value, String label) {
        this.value = value;
        this.code = value;
        this.label = label;
    }

    public static DeliveryMode fromValue(String value) {
        if (value != null) {
            for (DeliveryMode m : values()) {
                if (m.value.equalsIgnoreCase(value)) {
                    return m;
                }
            }
        }
        return Unknown;
    }

    public static DeliveryMode fromString(String value) {
        return fromValue(value);
    }

    public static DeliveryMode fromLabel(String label) {
        if (label != null) {
            for (DeliveryMode m : values()) {
                if (m.label.equalsIgnoreCase(label)) {
                    return m;
                }
            }
        }
        return Unknown;
    }

    public boolean equals(DeliveryMode other) {
        return this == other;
    }
}
