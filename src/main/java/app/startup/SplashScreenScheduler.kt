package app.startup

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.selnonex.dairyqueen.features.initialization.PreloadSplashScreenWorker
import java.util.concurrent.TimeUnit

/**
 * Schedules the WorkManager jobs that fetch custom splash screen information
 */
public class SplashScreenScheduler(val context: Context) {

    /**
     * Schedule an immediate, one-time sync to fetch the splash screen information.
     */
    public fun scheduleInitialSync() {
        val request = OneTimeWorkRequest.Builder(PreloadSplashScreenWorker::class.java)
            .setConstraints(createConstraints())
            .build()
        // KEEP: an existing job under this name is kept rather than replaced.
        WorkManager.getInstance(context)
            .enqueueUniqueWork("InitialSplashScreenSync", ExistingWorkPolicy.KEEP, request)
    }

    /**
     * Schedule a periodic job to refresh the splash screen information.
     */
    public fun scheduleHourlySync() {
        val timeUnit = TimeUnit.HOURS
        // The interval is 24 hours and the flex is 1 hour; WorkManager floors the interval at
        // 15 minutes and clamps the flex into [5 minutes, interval].
        val request = PeriodicWorkRequest.Builder(
            PreloadSplashScreenWorker::class.java, 24L, timeUnit, 1L, timeUnit
        )
            .setConstraints(createConstraints())
            .build()
        // KEEP under its own name, separate from the one-time sync.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork("SplashScreenSync", ExistingPeriodicWorkPolicy.KEEP, request)
    }

    companion object {
        /**
         * Constraints for the sync jobs: an unmetered network is required.
         */
        @JvmStatic
        fun createConstraints(): Constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).build()
    }
}
