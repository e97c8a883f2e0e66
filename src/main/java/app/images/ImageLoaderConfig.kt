package app.images

import android.content.Context
import java.io.File

/** How the app's image loader caches: a share of the app's memory and a folder in its cache. */
class ImageLoaderConfig(
    val context: Context,
    val memoryCachePercent: Double = 0.25,
    val diskCacheDirectory: File = File(context.cacheDir, "image_cache"),
    val diskCachePercent: Double = 0.02,
)
