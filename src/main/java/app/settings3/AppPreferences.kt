/*
 * Wraps a SharedPreferences store with typed reads of tokens, cart and order ids, a launch flag, a
 * lazily created device id and a string map kept as JSON. Most string getters return null for a
 * missing key, while the in-progress order id and the JSON map fall back to empty. The map is
 * changed by read-modify-write: putRadarManuallyFiredOrder decodes the whole map, sets one entry
 * and re-encodes it under the same key.
 */
package app.settings3

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.UUID

class AppPreferences (val sharedPreferences: SharedPreferences) {

    fun getCheckoutAccessToken(): String? {
        return sharedPreferences.getString("checkoutAccessToken", null)
    }

    // Generates and stores a new GUID on first access
    fun getDeviceGuid(): String {
        var deviceGuid = sharedPreferences.getString("dqDeviceGuid", null)
        if (deviceGuid == null) {
            deviceGuid = UUID.randomUUID().toString()
            ComposeUtils.putPreference(sharedPreferences, "dqDeviceGuid", deviceGuid)
        }
        return deviceGuid;
    }

    /** Whether a user is signed in: a loyalty authentication token is stored. */
    fun isSignedIn(): Boolean = hasLoyaltyAuthenticationToken()

    fun hasLoyaltyAuthenticationToken(): Boolean {
        // Blank strings count as absent, so a stored empty or whitespace token does not report
        // signed in.
        return !getLoyaltyAuthenticationToken().isNullOrBlank()
    }

    fun getInProgressCartId(): String? {
        return sharedPreferences.getString("inProgressCartId", null)
    }

    fun isInitialAppLaunch(): Boolean {
        // Defaults to true when the key was never written, so a fresh install reads as its first
        // launch.
        return sharedPreferences.getBoolean("initialAppLaunch", true)
    }

    fun getLoyaltyAccessToken(): String? {
        return sharedPreferences.getString("loyaltyAccessToken", null)
    }

    fun getLoyaltyAuthenticationToken(): String? {
        return sharedPreferences.getString("loyaltyAuthenticationToken", null)
    }

    fun getInProgressOrderOloId(): String {
        // A missing key and a null both come back as "", so callers test for empty rather than
        // null.
        return sharedPreferences.getString("inProgressOrderOloId", "") ?: ""
    }

    // Radar manually fired orders

    fun getRadarManuallyFiredOrders(): MutableMap<String, String> {
        val radarManuallyFiredOrdersMapJson = sharedPreferences.getString("radarManuallyFiredOrdersJson", "") ?: ""
        val moshi = Moshi.Builder().build()
        val type = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(type)
        // The empty default for a missing key returns an empty map without calling the adapter.
        val radarManuallyFiredOrdersMap = if (radarManuallyFiredOrdersMapJson.isEmpty()) {
            kotlin.collections.emptyMap()
        } else {
            // If fromJson returns null, the !! throws.
            mapAdapter.fromJson(radarManuallyFiredOrdersMapJson)!!
        }
        return radarManuallyFiredOrdersMap.toMutableMap()
    }

    fun putRadarManuallyFiredOrder(key: String, value: String?) {
        // The map is widened to nullable values so that a null value argument can be assigned.
        val radarManuallyFiredOrdersMap: MutableMap<String, String?> = getRadarManuallyFiredOrders().toMutableMap()
        radarManuallyFiredOrdersMap[key] = value
        val editor = sharedPreferences.edit()
        val moshi = Moshi.Builder().build()
        val mapAdapter: JsonAdapter<Map<*, *>> = moshi.adapter(Map::class.java)
        editor.putString("radarManuallyFiredOrdersJson", mapAdapter.toJson(radarManuallyFiredOrdersMap))
        // Since apply writes to disk asynchronously, a following getRadarManuallyFiredOrders reads
        // the updated in-memory value.
        editor.apply()
    }

    /** The install's device id read as a property (the ordering client's header interceptors read it so). */
    val deviceGuid: String
        /**
         * Without this name, the property's JVM getter would be getDeviceGuid and clash with the
         * function of that signature.
         */
        @JvmName("deviceGuid") get() = getDeviceGuid()
}
