/*
 * Tracks each object passed to reportCrash in a weak set while crashReportingEnabled is true. When
 * ReportSettings also allows reporting, it passes the exception to CartEffectChannel.analyze and
 * saves a CrashShield report.
 */
package app.crash2

import java.util.Collections
import java.util.WeakHashMap

import report.ReportType

import lorrirex.ReportSettings

import app.ui.deals.CartEffectChannel
import app.ui.deals.IconKt

object CrashReporter {
    @JvmField
    var crashReportingEnabled = false

    // Held weakly so that tracked objects can still be collected
    @JvmField
    val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun reportCrash(o: Any, exception: Throwable?) {
        if (crashReportingEnabled) {
            // The object is tracked even when ReportSettings refuses the report, so isTracked is
            // true for any object reported while enabled.
            trackedObjects.add(o)

            if (ReportSettings.isReportingEnabled()) {
                CartEffectChannel.analyze(exception)
                IconKt.buildReport(exception, ReportType.CrashShield)
                    .save()
            }
        }
    }

    @JvmStatic
    fun isTracked(o: Any): Boolean = o in trackedObjects
}
