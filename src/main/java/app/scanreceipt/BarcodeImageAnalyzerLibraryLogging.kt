// ML Kit's own usage logging of an input image's construction (vision-common's Firelog event "input image
// construction": format, size, rotation, buffer size, time taken, at most once every 30 seconds), which the shrinker
// inlined into BarcodeImageAnalyzer.a together with InputImage.fromMediaImage. The analyzer now builds its image
// through InputImage's public factory (mr.a_2), which logs this event itself; these lines reach ML Kit internals
// that no public API exposes, so they stand here verbatim, out of the build.
package app.scanreceipt

import android.media.Image
import android.os.SystemClock
import com.google.android.gms.common.api.internal.t0
import java.util.concurrent.TimeUnit
import app.links.k0_2
import app.ui.deals.d7_2
import app.ui.deals.e7
import app.ui.deals.ea
import app.ui.deals.ha_2
import app.ui.deals.j7_2
import app.ui.deals.ja_2
import app.ui.deals.y6_2

object BarcodeImageAnalyzerLibraryLogging {
    fun logInputImageConstruction(mediaImage: Image, rotation: Int, start: Long, bufferSize: Int) {
            val format = mediaImage.format
            val height = mediaImage.height
            val width = mediaImage.width
            val logger: ha_2 = synchronized(ja_2::class.java) {
                // flags is always 3 here, so this check never throws.
                val flags = (1 or 2).toByte()
                if (flags.toInt() != 3) {
                    val builder = StringBuilder()
                    if (flags.toInt() and 1 == 0) {
                        builder.append(" enableFirelog")
                    }
                    if (flags.toInt() and 2 == 0) {
                        builder.append(" firelogEventType")
                    }
                    throw IllegalStateException("Missing required properties:" + builder.toString())
                }
                ja_2.d(ea())
            }

            val elapsed = SystemClock.elapsedRealtime() - start
            val eventType = j7_2.INPUT_IMAGE_CONSTRUCTION
            val installIdTask = logger.e
            val now = SystemClock.elapsedRealtime()
            val lastLoggedAt = logger.i
            // Logs the image construction at most once every 30 seconds.
            if (lastLoggedAt[eventType] == null || now - (lastLoggedAt[eventType] as Long) > TimeUnit.SECONDS.toMillis(30L)) {
                // The time is stored before the event is built, so a throw further down still holds
                // off the next log for 30 seconds.
                lastLoggedAt[eventType] = now
                val details = r.w1_2()
                details.c = when (format) {
                    -1 -> y6_2.BITMAP
                    35 -> y6_2.YUV_420_888
                    842094169 -> y6_2.YV12
                    16 -> y6_2.NV16
                    17 -> y6_2.NV21
                    else -> y6_2.UNKNOWN_FORMAT
                }
                details.b = d7_2.ANDROID_MEDIA_IMAGE
                // Masking clears the sign bit, so a negative value such as -1 is sent as 2147483647.
                details.d = bufferSize and 0x7fffffff
                details.f = height and 0x7fffffff
                details.e = width and 0x7fffffff
                details.a = 0x7fffffffffffffffL and elapsed
                details.g = rotation and 0x7fffffff
                val imageInfo = e7(details)
                val wrapper = k0_2(22, false)
                wrapper.d = imageInfo
                val logEvent = tk.l_2(wrapper)
                // Falls back to tk.j_2.c.a when the install-id task has not succeeded.
                val installId = if (installIdTask.isSuccessful) installIdTask.result as String else tk.j_2.c.a(logger.g)
                fr.k_2.INSTANCE.execute(t0(logger, logEvent, installId))
            }
    }
}
