/*
 * Reads the Google advertising ID and limit-ad-tracking flag and hands both to Braze; the
 * suspend-lambda supertype lets it run directly as a coroutine body. Any failure, including a null
 * ID, is logged and swallowed.
 */
package app.di2

import app.netstate.Insights
import com.braze.Braze
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.selnonex.dairyqueen.DairyQueenApplication
import kotlinx.coroutines.CoroutineScope

class AdvertisingIdUpdater(private val application: DairyQueenApplication) : suspend (CoroutineScope) -> Unit {

    /** The shape the Application launches it with: no parent continuation. */
    constructor(application: DairyQueenApplication, continuation: Any?) : this(application)

    /** Runs [update] when launched as a coroutine. */
    override suspend fun invoke(scope: CoroutineScope) = update()

    fun update() {
        try {
            // This Play services call blocks, so it must not run on the main thread.
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(application.applicationContext)
            Braze.getInstance(application.applicationContext)
                .setGoogleAdvertisingId(adInfo.id!!, adInfo.isLimitAdTrackingEnabled)
        } catch (e: Throwable) {
            Insights.logError(e)
        }
    }
}
