// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.joda.time.DateTime;
import org.parceler.Parcel;

/** The time an order is wanted ("yyyyMMdd HH:mm", the ordering API's form), or as soon as possible. */
@Parcel
public class BasketTimeWanted {
    public String time;
    public boolean asap;

    public BasketTimeWanted() {
    }

    /** A wanted time; the flag says whether the guest chose it (true) or it is the soonest time. */
    public BasketTimeWanted(DateTime dateTime, boolean chosen) {
        this.time = dateTime == null ? null : dateTime.toString("yyyyMMdd HH:mm");
        this.asap = dateTime == null;
    }

    public boolean isAsap() {
        return asap;
    }

    public String toIsoString() {
        return time;
    }
}
