package app.startup

import android.content.Context
import android.os.Build
import com.selnonex.dairyqueen.features.initialization.PreloadSplashScreenWorker
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Schedules the WorkManager jobs that fetch custom splash screen information
 */
public class SplashScreenScheduler(val context: Context) {

    /**
     * Schedule an immediate, one-time sync to fetch the splash screen information.
     */
    public fun scheduleInitialSync() {
        val builder: bs.i_2 = na.b0_2(PreloadSplashScreenWorker::class.java, 0)
        (builder.b as va.q_2).j = createConstraints()
        val request = builder.a() as na.c0_2
        val workManager = oa.t_2.f(context)
        val requests = m10.b_2.i(request)
        // KEEP: an existing job under this name is kept rather than replaced.
        oa.l_2(workManager, "InitialSplashScreenSync", na.o_2.KEEP, requests, 0).i()
    }

    /**
     * Schedule a periodic job to refresh the splash screen information.
     */
    public fun scheduleHourlySync() {
        val timeUnit = TimeUnit.HOURS
        val builder: bs.i_2 = na.b0_2(PreloadSplashScreenWorker::class.java, 1)
        val spec = builder.b as va.q_2
        // The interval is 24 hours (86,400,000 ms) and the flex is 1 hour (3,600,000 ms).
        val intervalMillis = timeUnit.toMillis(24L)
        val flexMillis = timeUnit.toMillis(1L)
        val tag = va.q_2.z
        val minInterval = 900000L
        if (intervalMillis < 900000L) {
            na.y_2.c().f(tag, "Interval duration lesser than minimum allowed value; Changed to 900000")
        }
        // The interval is floored at 900,000 ms; 86,400,000 is above that and stays unchanged.
        spec.h = if (intervalMillis >= 900000L) intervalMillis else minInterval
        if (flexMillis < 300000L) {
            na.y_2.c().f(tag, "Flex duration lesser than minimum allowed value; Changed to 300000")
        }
        if (flexMillis > spec.h) {
            na.y_2.c().f(tag, "Flex duration greater than interval duration; Changed to " + intervalMillis)
        }
        // The flex is clamped into [300,000, interval]; 3,600,000 lies inside that range and is
        // kept.
        spec.i = flexMillis.coerceIn(300000L, spec.h)
        (builder.b as va.q_2).j = createConstraints()

        val request = builder.a() as na.g0_2
        val workManager = oa.t_2.f(context)
        // KEEP under its own name, separate from the one-time sync.
        oa.l_2(workManager, "SplashScreenSync", na.o_2.KEEP, Collections.singletonList(request), 0).i()
    }

    companion object {
        /**
         * Constraints for the sync jobs: an unmetered network is required.
         */
        @JvmStatic
        fun createConstraints(): na.g_2 {
            val contentUriTriggers = LinkedHashSet<Nothing>()
            val networkRequest = wa.g_2(null)
            val triggers = if (Build.VERSION.SDK_INT >= 24) m10.e_2.x0(contentUriTriggers) else emptySet()
            return na.g_2(networkRequest, na.z_2.UNMETERED, false, false, false, false, -1L, -1L, triggers)
        }
    }
}
