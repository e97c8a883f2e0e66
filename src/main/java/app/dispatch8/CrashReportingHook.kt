/*
 * One class serves several callback and factory interfaces, and the constructor's mode picks what
 * each call does. a(enabled) runs one of three startup routines: mode 14 installs a default
 * uncaught exception handler and uploads stored crash-shield reports, mode 15 uploads stored error
 * reports, and any other mode starts a periodic monitor task. c(container) returns a component
 * instance chosen by mode. onFailure only logs. The companion holds static wrappers around
 * platform APIs that exist only on newer SDK levels, so callers must check the level first.
 */
package app.dispatch8

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.content.res.Configuration
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.window.OnBackInvokedDispatcher
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import java.io.File
import java.time.Clock
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import m0.c2_2
import m0.u0_2
import app.runtime.d1_2
import app.ui.deals.s8_2
import app.ui.deals.t8_2
import app.ui.deals.u8_2

// mode selects which feature callback or component factory this instance serves
class CrashReportingHook(
    @JvmField val mode: Int,
) : c2_2, jo.e_2, jj.o_2, OnFailureListener, bi.a_2, mn.m {

    /**
     * The source argument is ignored and mode becomes 0, which takes the fallback branch in both a
     * and c.
     */
    constructor(source: u_2) : this(0)

    companion object {
        @JvmStatic
        fun getColorMode(configuration: Configuration): Int = configuration.colorMode

        // A null argument returns null, and any other type throws ClassCastException; the two
        // helpers below behave the same.
        @JvmStatic
        fun asNotificationChannel(o: Any?): NotificationChannel? =
            o as NotificationChannel?

        @JvmStatic
        fun asNotificationChannelGroup(o: Any?): NotificationChannelGroup? =
            o as NotificationChannelGroup?

        @JvmStatic
        fun asOnBackInvokedDispatcher(o: Any?): OnBackInvokedDispatcher? =
            o as OnBackInvokedDispatcher?

        @JvmStatic
        fun getSocModel(): String =
            Build.SOC_MODEL

        // The platform call throws DateTimeException when no network time is available.
        @JvmStatic
        fun getNetworkClock(): Clock =
            SystemClock.currentNetworkTimeClock()

        @JvmStatic
        fun setColorMode(configuration: Configuration, colorMode: Int) {
            configuration.colorMode = colorMode
        }
    }

    /**
     * Does nothing when enabled is false, so no handler, report upload or flag change happens.
     */
    private fun onInstrumentFeatureCompleted(enabled: Boolean) {
        if (enabled) {
            // Holding nj.a_2.b makes the null check and the install atomic, so a repeated call
            // logs a warning instead of installing a second handler.
            synchronized(nj.a_2.b) {
                if (qi.g0_2.c()) {
                    u0_2.u()
                }
                if (nj.a_2.c != null) {
                    Log.w("nj.a", "Already enabled!")
                } else {
                    // The current default is read before it is replaced, so the new nj.a_2 handler
                    // is built from it.
                    val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                    val handler = nj.a_2(previousHandler)
                    nj.a_2.c = handler
                    Thread.setDefaultUncaughtExceptionHandler(handler)
                }
            }
            // The upload runs only when the CrashShield check passes, but s8_2.a and oj.a_2.b are
            // set whenever it passes, even if the upload conditions below fail.
            if (jj.r_2.b(jj.p_2.CrashShield)) {
                s8_2.a = true
                if (qi.g0_2.c() && !jj.j0_2.v()) {
                    val reportDir = u8_2.b()
                    val reportFiles: Array<File> = if (reportDir == null) {
                        emptyArray()
                    } else {
                        // listFiles returns null when the directory can't be read, and that case
                        // is treated as no files.
                        reportDir.listFiles(jj.h0_2(4)) ?: emptyArray()
                    }
                    val requests = ArrayList<d1_2>()
                    for (file in reportFiles) {
                        val report = t8_2.c(file)
                        if (report.a()) {
                            val payload = h50.c_2()
                            try {
                                // A report that throws h50.b_2 during serialization adds no
                                // request, and the loop goes on with the next file.
                                payload.y(report.toString(), "crash_shield")
                                requests.add(
                                    d1_2.o(
                                        null,
                                        String.format("%s/instruments", qi.p_2.b()),
                                        payload,
                                        lj.a_2(report, 0)
                                    )
                                )
                            } catch (e: h50.b_2) {
                                // a report that cannot be serialized is skipped
                            }
                        }
                    }
                    // No batch is built or run when no report qualified.
                    if (!requests.isEmpty()) {
                        val batch = qi.a0_2(requests)
                        jj.h_2.m(batch)
                        // The batch is passed to jj.h_2.m before it runs on the qi.p_2.c()
                        // executor.
                        qi.z_2(batch).executeOnExecutor(qi.p_2.c())
                    }
                }
                oj.a_2.b = true
            }
            jj.r_2.b(jj.p_2.ThreadCheck)
        }
    }

    override fun a(enabled: Boolean) {
        when (mode) {
            14 -> onInstrumentFeatureCompleted(enabled)
            15 -> {
                if (enabled) {
                    if (qi.g0_2.c() && !jj.j0_2.v()) {
                        val reportDir = u8_2.b()
                        var index = 0
                        val reportFiles: Array<File> = if (reportDir == null) {
                            emptyArray()
                        } else {
                            // Filter 5 here and filter 4 in mode 14 can select different file sets
                            // from the same directory.
                            reportDir.listFiles(jj.h0_2(5)) ?: emptyArray()
                        }
                        val reports = ArrayList<pj.a_2>()
                        for (file in reportFiles) {
                            val report = pj.a_2()
                            val name = file.name
                            report.a = name
                            val data = u8_2.e(name)
                            // When u8_2.e gives no data, b and c stay null and the report is
                            // dropped below.
                            if (data != null) {
                                report.c = data.v(0L, "timestamp")
                                report.b = data.x("error_message", null)
                            }
                            // only reports with both a message and a timestamp are kept
                            if (report.b != null && report.c != null) {
                                reports.add(report)
                            }
                        }
                        // Truncation takes the first entries in the order the list has after this
                        // call.
                        m10.b_2.o(reports, e10.c_2(8))
                        val reportArray = h50.a_2()
                        // at most 1000 reports are sent
                        while (index < reports.size && index < 1000) {
                            reportArray.put(reports[index])
                            index++
                        }
                        // The callback gets the full reports list, which can be longer than the at
                        // most 1000 entries that were sent.
                        u8_2.f("error_reports", reportArray, lj.a_2(reports, 1))
                    }
                }
            }
            else -> {
                if (enabled) {
                    val monitorClass = mj.c_2::class.java
                    // The class object serves as the lock, so concurrent calls run the check and
                    // start one at a time.
                    synchronized(monitorClass) {
                        if (!oj.a_2.b(monitorClass)) {
                            try {
                                // getAndSet(true) lets only the first call that reaches it start
                                // the monitor, and the flag stays set even if a later step throws.
                                if (!mj.c_2.a.getAndSet(true)) {
                                    if (qi.g0_2.c()) {
                                        mj.c_2.a()
                                    }
                                    if (!oj.a_2.b(mj.a_2::class.java)) {
                                        try {
                                            // The first run starts at once, and each later run
                                            // starts 500 ms after the previous one ends.
                                            mj.a_2.b.scheduleWithFixedDelay(mj.a_2.d, 0L, 500L, TimeUnit.MILLISECONDS)
                                        } catch (e: Throwable) {
                                            oj.a_2.a(mj.a_2::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                // Any failure is passed to oj.a_2.a with the monitor class instead
                                // of propagating to the caller.
                                oj.a_2.a(monitorClass, e)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * cls::accept is passed as a function along with the target.
     */
    override fun b(target: Any?, cls: bi.b_2) {
        bh.c_2.b.invoke(target, cls::accept)
    }

    /**
     * Modes 4, 5 and 6 take a value from a registrar holder and cast it, so a value of another
     * type throws ClassCastException. Mode 0 and any unlisted mode fall to the installations
     * factory.
     */
    override fun c(container: bc.a_2): Any = when (mode) {
        4 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
        5 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
        6 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
        7 -> ko.k_2.INSTANCE
        else -> FirebaseInstallationsRegistrar.a(container)
    }

    override fun d(info: m0.j_2) {}

    /**
     * The failure is only logged and not rethrown.
     */
    override fun onFailure(e: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
    }
}
