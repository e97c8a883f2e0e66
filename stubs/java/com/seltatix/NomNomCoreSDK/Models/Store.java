// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** A restaurant of the ordering API. */
@Parcel
public class Store {
    public int storeId = 0;
    public String name;
    public String phone;
    public double latitude = 0;
    public double longitude = 0;
    public StoreAddress address;
    public boolean available = true;
    public boolean favorite = false;
    public boolean itpStore = false;
    public boolean supportDriveThru = false;
    public boolean supportsDispatch = false;
    public boolean supportsElvetro = false;
    public boolean supportsOrderAhead = false;
    public boolean pickup = true;
    public List<String> supportedAmenities = new ArrayList<>();
    public List<Disclaimer> disclaimers = new ArrayList<>();
    public Map<String, StoreSchedule> schedules = new HashMap<>();
    public Map<String, String> labels = new HashMap<>();
    public String content;

    public Store() {
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public StoreAddress getAddress() {
        return address;
    }

    public void setAddress(StoreAddress address) {
        this.address = address;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isItpStore() {
        return itpStore;
    }

    public void setItpStore(boolean itpStore) {
        this.itpStore = itpStore;
    }

    public boolean isSupportDriveThru() {
        return supportDriveThru;
    }

    public void setSupportDriveThru(boolean supportDriveThru) {
        this.supportDriveThru = supportDriveThru;
    }

    public boolean isSupportsDispatch() {
        return supportsDispatch;
    }

    public void setSupportsDispatch(boolean supportsDispatch) {
        this.supportsDispatch = supportsDispatch;
    }

    public boolean isSupportsElvetro() {
        return supportsElvetro;
    }

    public void setSupportsElvetro(boolean supportsElvetro) {
        this.supportsElvetro = supportsElvetro;
    }

    public boolean isSupportsOrderAhead() {
        return supportsOrderAhead;
    }

    public void setSupportsOrderAhead(boolean supportsOrderAhead) {
        this.supportsOrderAhead = supportsOrderAhead;
    }

    public boolean isPickup() {
        return pickup;
    }

    public void setPickup(boolean pickup) {
        this.pickup = pickup;
    }

    public List<String> getSupportedAmenities() {
        return supportedAmenities;
    }

    public void setSupportedAmenities(List<String> supportedAmenities) {
        this.supportedAmenities = supportedAmenities;
    }

    public List<Disclaimer> getDisclaimers() {
        return disclaimers;
    }

    public void setDisclaimers(List<Disclaimer> disclaimers) {
        this.disclaimers = disclaimers;
    }

    public Map<String, StoreSchedule> getSchedules() {
        return schedules;
    }

    public void setSchedules(Map<String, StoreSchedule> schedules) {
        this.schedules = schedules;
    }

    public Map<String, String> getLabels() {
        return labels;
    }

    public void setLabels(Map<String, String> labels) {
        this.labels = labels;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStoreOrderId() {
        return storeId;
    }

    public boolean isITPStore() {
        return itpStore;
    }

    public boolean canPickup() {
        return pickup;
    }

    public void addStoreSchedule(String code, StoreSchedule schedule) {
        schedules.put(code, schedule);
    }

    public void applyDisclaimers(List<Disclaimer> list) {
        disclaimers = list == null ? new ArrayList<Disclaimer>() : new ArrayList<>(list);
    }

    public String getLabel(String key) {
        return labels.get(key);
    }

    public boolean isStoreScheduleAvailable() {
        for (StoreSchedule s : schedules.values()) {
            if (s != null && s.hasSchedule()) {
                return true;
            }
        }
        return false;
    }

    public double milesToLocation(android.location.Location location) {
        if (location == null) {
            return 0;
        }
        double lat1 = Math.toRadians(latitude), lat2 = Math.toRadians(location.getLatitude());
        double dLat = lat2 - lat1, dLon = Math.toRadians(location.getLongitude() - longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public boolean equals(Store other) {
        return other != null && other.storeId == storeId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Store && equals((Store) o);
    }

    @Override
    public int hashCode() {
        return storeId;
    }
}
