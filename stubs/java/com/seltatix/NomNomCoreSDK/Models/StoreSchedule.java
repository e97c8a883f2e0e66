// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** Weekly hours of one store for one order type. */
@Parcel
public class StoreSchedule {
    public String label;
    public StartEndTime monday;
    public StartEndTime tuesday;
    public StartEndTime wednesday;
    public StartEndTime thursday;
    public StartEndTime friday;
    public StartEndTime saturday;
    public StartEndTime sunday;

    public StoreSchedule() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public StartEndTime getMonday() {
        return monday;
    }

    public void setMonday(StartEndTime monday) {
        this.monday = monday;
    }

    public StartEndTime getTuesday() {
        return tuesday;
    }

    public void setTuesday(StartEndTime tuesday) {
        this.tuesday = tuesday;
    }

    public StartEndTime getWednesday() {
        return wednesday;
    }

    public void setWednesday(StartEndTime wednesday) {
        this.wednesday = wednesday;
    }

    public StartEndTime getThursday() {
        return thursday;
    }

    public void setThursday(StartEndTime thursday) {
        this.thursday = thursday;
    }

    public StartEndTime getFriday() {
        return friday;
    }

    public void setFriday(StartEndTime friday) {
        this.friday = friday;
    }

    public StartEndTime getSaturday() {
        return saturday;
    }

    public void setSaturday(StartEndTime saturday) {
        this.saturday = saturday;
    }

    public StartEndTime getSunday() {
        return sunday;
    }

    public void setSunday(StartEndTime sunday) {
        this.sunday = sunday;
    }

    private static final String[] DAYS = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    public StartEndTime forDay(String dayName) {
        switch (dayName == null ? "" : dayName.toLowerCase(Locale.US)) {
            case "monday": return monday;
            case "tuesday": return tuesday;
            case "wednesday": return wednesday;
            case "thursday": return thursday;
            case "friday": return friday;
            case "saturday": return saturday;
            case "sunday": return sunday;
            default: return null;
        }
    }

    public String getCurrentDayName() {
        return DAYS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    public boolean hasSchedule() {
        for (String d : DAYS) {
            StartEndTime t = forDay(d);
            if (t != null && t.hasHours()) {
                return true;
            }
        }
        return false;
    }

    public boolean isOpenNow() {
        StartEndTime today = forDay(getCurrentDayName());
        return today != null && today.contains(new Date());
    }

    /** Today's hours as "h:mm a - h:mm a", or the given text when the store has none today. */
    public String getImmediateStoreOpenTimingsAlternative(String closedText) {
        StartEndTime today = forDay(getCurrentDayName());
        if (today == null || !today.hasHours()) {
            return closedText;
        }
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("h:mm a", Locale.US);
        return f.format(today.startTime) + " - " + f.format(today.endTime);
    }

    /** The days in week order from today, each with its hours; the key is the day name. */
    public Map<String, StartEndTime> getOrderAheadSchedule(String fromDay) {
        Map<String, StartEndTime> result = new LinkedHashMap<>();
        int start = 0;
        for (int i = 0; i < DAYS.length; i++) {
            if (DAYS[i].equalsIgnoreCase(fromDay)) {
                start = i;
            }
        }
        for (int i = 0; i < DAYS.length; i++) {
            String d = DAYS[(start + i) % DAYS.length];
            result.put(d, forDay(d));
        }
        return result;
    }
}
