/*
 * Downloads the configured splash image, saves it as a PNG in app storage, and records its path
 * and display settings in shared preferences. SplashPreferences supplies both the current
 * configuration and any earlier cached entry. When the image URL matches, the stored path is
 * reused and nothing is fetched. A failed download is reported to Insights and leaves the stored
 * values untouched.
 */
package app.startup

import android.graphics.Bitmap

import java.io.BufferedOutputStream
import java.io.File

import app.auth.ContextHolder

import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap

import kotlinx.datetime.toJavaLocalDate

import app.netstate.Insights

class SplashScreenSaver(
    private val preferences: SplashPreferences,
    private val imageLoader: ImageLoader,
    private val contextHolder: ContextHolder,
) {

    suspend fun cacheSplashScreen() {
        val info = preferences.fetchSplashScreenInfo()

        // No configuration means nothing to cache, and any earlier stored values stay as they are.
        if (info == null) {
            return
        }

        // Reuse the stored file when it was downloaded from the same image URL.
        val filepath = preferences
            .cachedSplashScreen()
            ?.takeIf { cachedInfo -> cachedInfo.imageUrl == info.imageUrl }
            ?.filepath ?: run {
            // A software bitmap, so it can be compressed to the file.
            val request = ImageRequest.Builder(contextHolder.context)
                .data(info.imageUrl)
                .allowHardware(false)
                .build()
            (imageLoader.execute(request) as? SuccessResult)?.image?.toBitmap()?.let { bitmap ->
                val filename = "splashscreen.png"
                // The name is fixed, so every new download overwrites the previous image file.
                val file = File(contextHolder.context.filesDir, filename)
                BufferedOutputStream(file.outputStream()).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    outputStream.flush()
                }
                file.path
            } ?: run {
                Insights.reportClassification(
                    SplashImagePreloadError.INSTANCE,
                    { "Unable to load splash screen image for $info" },
                    2,
                )
                // Returns before the preference write, so no entry is recorded for an image that
                // was never saved.
                return
            }
        }

        preferences
            .sharedPreferences
            .edit()
            .putString("splashScreen_filePath", filepath)
            .putString("splashScreen_imageUrl", info.imageUrl)
            .putInt("splashScreen_region", info.region.ordinal)
            .putLong("splashScreen_expirationDate", info.expirationDate.toJavaLocalDate().toEpochDay())
            .putString("splashScreen_backgroundHexColor", info.backgroundHexColor ?: "005BAA")
            .putString("splashScreen_sparkleHexColor", info.sparkleHexColor ?: "FEFDFB")
            .apply()
    }
}
