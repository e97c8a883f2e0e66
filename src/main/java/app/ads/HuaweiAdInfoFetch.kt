/*
 * Fetches Huawei advertising ID info for the stored context and returns it untyped. If the lookup
 * throws, it logs a warning instead.
 */
package app.ads

import android.content.Context
import app.coroutines.CoroutineScope
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import app.ui.deals.BranchLog

class HuaweiAdInfoFetch(private val appContext: Context) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return try { // get the AdvertisingIdInfo object.
            AdvertisingIdClient.getAdvertisingIdInfo(appContext)
        } catch (huaweiGetAdInfoException: Exception) {
            BranchLog.logWarning("Caught getHuaweiAdvertisingInfoObject exception: $huaweiGetAdInfoException")
            // Null tells the caller that no info was obtained.
            null
        }
    }
}
