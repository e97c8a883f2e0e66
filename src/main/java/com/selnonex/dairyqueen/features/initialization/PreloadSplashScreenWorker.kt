/*
 * Runs as a WorkManager job that caches the splash screen through SplashScreenSaver. Hilt supplies
 * the saver, and WorkManager supplies the context and parameters.
 */
package com.selnonex.dairyqueen.features.initialization

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.netstate.Insights
import app.startup.SplashScreenSaver

@HiltWorker
class PreloadSplashScreenWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val preloadSplashScreen: SplashScreenSaver
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            preloadSplashScreen.cacheSplashScreen()
            Result.success()
        } catch (e: Exception) {
            // Any exception is logged and reported as a failure, which WorkManager does not retry.
            Insights.logError(e) { "Failed to preload splash screen" }
            Result.failure()
        }
    }

}
