/*
 * Supplies Coil's process-wide image loader: Coil asks this factory for its singleton, and the
 * loader's memory and disk caches are both sized from the injected config.
 */
package app.media

import android.content.Context
import app.images.ImageLoaderConfig
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import okio.Path.Companion.toOkioPath

/** Makes the app's one image loader (Coil's singleton) with the caches of [config]. */
class ImageLoaderFactory(private val config: ImageLoaderConfig) : SingletonImageLoader.Factory {

    override fun newImageLoader(context: Context): ImageLoader =
        ImageLoader.Builder(context)
            .memoryCache {
                // Coil reads the percent as a fraction of the app's available memory, so 0.25 caps
                // the cache at a quarter.
                MemoryCache.Builder().maxSizePercent(context, config.memoryCachePercent).build()
            }
            .diskCache {
                // Coil's disk cache needs an Okio path, so the configured directory is converted
                // first.
                DiskCache.Builder()
                    .directory(config.diskCacheDirectory.toOkioPath())
                    .maxSizePercent(config.diskCachePercent)
                    .build()
            }
            .build()
}
