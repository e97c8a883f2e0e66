// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** Opening and closing time of one day. */
@Parcel
public class StartEndTime {
    public Date startTime;
    public Date endTime;

    public StartEndTime() {
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public StartEndTime(Date startTime, Date endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public boolean hasHours() {
        return startTime != null && endTime != null;
    }

    /** True when the given moment's time of day falls inside these hours. */
    public boolean contains(Date moment) {
        if (!hasHours()) {
            return false;
        }
        int now = minutesOfDay(moment);
        int start = minutesOfDay(startTime);
        int end = minutesOfDay(endTime);
        return end > start ? now >= start && now < end : now >= start || now < end;
    }

    private static int minutesOfDay(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }
}
