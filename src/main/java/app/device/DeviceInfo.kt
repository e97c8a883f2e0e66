package app.device

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * The device details sent with analytics and orders: locale, platform, app version, OS version,
 * manufacturer, brand, model and carrier. The graph reads them from the application context;
 * OrderPlacementHandler.buildDeviceInfo passes the values it read itself, in the slots between the
 * leading and trailing ones it leaves null.
 */
class DeviceInfo(
    @JvmField val slot0: Any?,
    @JvmField val slot1: Any?,
    @JvmField val slot2: Any?,
    @JvmField val slot3: Any?,
    @JvmField val slot4: Any?,
    @JvmField val slot5: Any?,
    @JvmField val locale: String?,
    @JvmField val platform: String?,
    @JvmField val appVersion: String?,
    @JvmField val osVersion: String?,
    @JvmField val manufacturer: String?,
    @JvmField val brand: String?,
    @JvmField val model: String?,
    @JvmField val carrierName: String?,
    @JvmField val slot14: Any?,
    @JvmField val slot15: Any?,
    @JvmField val slot16: Any?,
    @JvmField val slot17: Any?,
) {
    /** Reads the details of this device; a value that can't be read stays null. */
    constructor(context: Context) : this(
        null, null, null, null, null, null,
        Locale.getDefault().language,
        "Android",
        versionName(context),
        "android " + Build.VERSION.RELEASE,
        Build.MANUFACTURER,
        Build.BRAND,
        Build.MODEL,
        carrierName(context),
        null, null, null, null,
    )

    private companion object {
        fun versionName(context: Context): String? =
            try {
                context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
            } catch (e: Exception) {
                null
            }

        fun carrierName(context: Context): String? =
            try {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName
            } catch (e: Exception) {
                null
            }
    }
}
