package com.selnonex.dairyqueen.features.initialization

import android.content.Context
import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.start.StartRunner
import com.selnonex.dairyqueen.DairyQueenApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.StubServers
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

/**
 * M4 splash preload: the Application's start schedules the one-time splash sync
 * ("InitialSplashScreenSync"), and the worker WorkManager then builds through the Application's
 * worker factory (the graph's SplashScreenSaver) stores the content server's splash campaign: its
 * image as a file and the campaign's values in the "splash_screen" preferences the loading screen reads.
 * Coil decodes the image with Android's ImageDecoder, which only Robolectric's native graphics runs (the
 * legacy shadow has no decoder for a downloaded source), as the driver runs the app.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(StartRunner::class)
class PreloadSplashScreenWorkerTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering", "content", "consent", "spreedly", "radar"))
            for ((name, url) in servers.urls()) {
                System.setProperty("server.$name.url", url)
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    // Progress and foreground updates are not used by the worker.
    private fun done() = SettableFuture.create<Void>().apply { set(null) }

    @Test
    fun theStartSchedulesTheSyncAndTheWorkerSavesTheContentServersSplash() {
        val app = RuntimeEnvironment.getApplication() as DairyQueenApplication
        // The start's background task enqueues the one-time sync (WorkManager starts on demand
        // with the Application's configuration).
        var scheduled = emptyList<Any>()
        for (i in 0 until 100) {
            scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork("InitialSplashScreenSync").get()
            if (scheduled.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(1, scheduled.size)

        // The worker as WorkManager builds it when the sync runs.
        val factory = (app as Configuration.Provider).workManagerConfiguration.workerFactory
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), factory,
            { _, _, _ -> done() }, { _, _, _ -> done() },
        )
        val worker = factory.createWorkerWithDefaultFallback(app, PreloadSplashScreenWorker::class.java.name, parameters)
        assertTrue(worker is PreloadSplashScreenWorker)
        assertEquals(ListenableWorker.Result.success(), runBlocking { (worker as CoroutineWorker).doWork() })

        val saved = app.getSharedPreferences("splash_screen", Context.MODE_PRIVATE)
        val path = saved.getString("splashScreen_filePath", null)
        assertTrue(saved.all.toString(), path != null && File(path).length() > 0)
        assertTrue(saved.getString("splashScreen_imageUrl", "")!!.endsWith("splash-logo.png"))
        assertEquals("E31837", saved.getString("splashScreen_backgroundHexColor", null))
        executor.shutdown()
    }
}
