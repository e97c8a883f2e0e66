/*
 * Maps an order-mode enum to a schedule key by its constant name, then looks that key up in the
 * store's schedule map. From this it answers whether the store has hours, supports the mode and is
 * open now. A null or unknown mode is treated as pickup. The availability checks combine mode
 * support with the open-now test of the matched schedule.
 */
package com.seltatix.apps.nomnomstock.utils;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;

/**
 * A store's hours per order type. The order type may come from any of the SDK's DeliveryMode
 * enums; they share constant names, which map to the ordering API's mode codes.
 */
public final class ScheduleUtils {
    private ScheduleUtils() {
    }

    static String modeCode(Enum<?> mode) {
        if (mode == null) {
            // Any enum whose name is not listed below, and a null mode, resolves to pickup.
            return "pickup";
        }
        switch (mode.name()) {
            case "Delivery":
                return "delivery";
            case "Dispatch":
                return "dispatch";
            case "DriveThru":
                return "drivethru";
            case "Elvetro":
                return "curbside";
            default:
                return "pickup";
        }
    }

    public static StoreSchedule getSchedule(Store store, Enum<?> mode) {
        if (store == null || store.getSchedules() == null) {
            return null;
        }
        StoreSchedule schedule = store.getSchedules().get(modeCode(mode));
        // A delivery order with no delivery hours uses the dispatch schedule instead.
        if (schedule == null && "delivery".equals(modeCode(mode))) {
            schedule = store.getSchedules().get("dispatch");
        }
        return schedule;
    }

    public static StoreSchedule getStoreSchedule(Store store, Enum<?> mode) {
        StoreSchedule schedule = getSchedule(store, mode);
        // Returns an empty schedule instead of null, so callers can use its methods without a null
        // check.
        return schedule != null ? schedule : new StoreSchedule();
    }

    public static boolean hasScheduleFor(Store store, Enum<?> mode) {
        StoreSchedule schedule = getSchedule(store, mode);
        return schedule != null && schedule.hasSchedule();
    }

    public static boolean supportsDeliveryMode(Store store, Enum<?> mode) {
        if (store == null) {
            return false;
        }
        switch (modeCode(mode)) {
            case "delivery":
            case "dispatch":
                // Delivery and dispatch both depend on dispatch support.
                return store.isSupportsDispatch();
            case "drivethru":
                return store.isSupportDriveThru();
            case "curbside":
                return store.isSupportsElvetro();
            default:
                return store.canPickup();
        }
    }

    public static boolean isOpenNow(Store store, Enum<?> mode) {
        StoreSchedule schedule = getSchedule(store, mode);
        return schedule != null && schedule.isOpenNow();
    }

    public static boolean isStoreOpen(Store store, Enum<?> mode) {
        return isOpenNow(store, mode);
    }

    public static boolean isModeAvailable(Store store, Enum<?> mode) {
        // Both parts must hold, so a store that supports curbside but has no curbside schedule is
        // not available.
        return supportsDeliveryMode(store, mode) && isOpenNow(store, mode);
    }

    public static boolean isAvailableForMode(Store store, Enum<?> mode) {
        return isModeAvailable(store, mode);
    }

    public static boolean isStoreAvailable(Store store) {
        // Passing null checks the pickup schedule.
        return store != null && store.isAvailable() && isOpenNow(store, null);
    }
}
