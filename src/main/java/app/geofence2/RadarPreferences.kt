package app.geofence2

import app.settings3.AppPreferences

/** The in-progress order's Olo id as the Radar trip stored it; empty when none. */
var AppPreferences.inProgressOrderOloId: String
    get() = getInProgressOrderOloId()
    set(value) {
        sharedPreferences.edit().putString("inProgressOrderOloId", value).apply()
    }

/** The store number of the in-progress order's restaurant; empty when none. */
var AppPreferences.inProgressOrderStoreNumber: String
    get() = sharedPreferences.getString("inProgressOrderStoreNumber", "") ?: ""
    set(value) {
        sharedPreferences.edit().putString("inProgressOrderStoreNumber", value).apply()
    }

/** Olo id to "TRUE" (fired by hand) or "FALSE" (handed to Radar). */
val AppPreferences.radarManuallyFiredOrders: MutableMap<String, String>
    get() = getRadarManuallyFiredOrders()
