package main

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.di2.AppComponent
import app.startup.SplashScreenSaver
import com.selnonex.dairyqueen.features.initialization.PreloadSplashScreenWorker

/**
 * WorkManager's worker factory of the app: builds the workers whose constructors take bindings
 * of the application component (the splash preload worker and its saver). Any other worker name
 * answers null, so WorkManager builds it by its (Context, WorkerParameters) constructor.
 */
class AppWorkerFactory(private val component: AppComponent) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = when (workerClassName) {
        PreloadSplashScreenWorker::class.java.name -> PreloadSplashScreenWorker(
            appContext,
            workerParameters,
            component.splashScreenSaverProvider.get() as SplashScreenSaver,
        )
        else -> null
    }
}
