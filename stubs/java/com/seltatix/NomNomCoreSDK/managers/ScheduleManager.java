// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.managers;

import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.NomNomCoreSDK.Services.StoreService;

/** Store hours by order type. */
public class ScheduleManager {
    private static final ScheduleManager INSTANCE = new ScheduleManager();

    protected ScheduleManager() {
    }

    public static ScheduleManager getInstance() {
        return INSTANCE;
    }

    /** The schedule number of the store for today (its day of the week). */
    public int getScheduleId(Store store, Enum<?> source) {
        return StoreService.getInstance().getCurrentDay(store, source);
    }

    public StoreSchedule getStoreSchedule(Store store, String mode, int scheduleId, Enum<?> source) throws NomNomException {
        return StoreService.getInstance().getStoreSchedule(store, mode, scheduleId, source);
    }
}
