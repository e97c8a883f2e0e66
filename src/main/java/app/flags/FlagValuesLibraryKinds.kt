@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flags

// Split from FlagValues.kt: everything the app never calls, left out of the build and moved verbatim. The
// shrinker merged into FlagValues: Play services measurement flags (the companion constants, zza), the
// dynamite module version policy (h), a Firebase component factory (onStateChanged), an ads conversion
// logger (doLogEvent), an OkHttp request decorator (createContext, decorate), an offset mapping
// (shiftDown/shiftUp) and the MapBuilder constructor. The app only builds FlagValues(kind) and passes it on
// (SwitchingProvider slot 68 as the sign-in view model's emailValidator, which it never calls).

import android.content.Context
import app.builders.BuilderContext
import app.codes.CodeMapper
import app.codes.CodeResolver
import app.config.ThemeHostKt
import app.config.ThemeHostProvider
import app.di.DependencyScope
import app.di.InstanceFactory
import app.location.ContactInfoUiState
import app.location.EventCallback
import app.location.LocationCallbacks
import app.location.ResultStatus
import app.network.RequestContext
import app.network.RequestDecorator
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.f5_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.hd_2
import com.google.android.gms.internal.measurement.kg_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.q3
import com.google.android.gms.internal.measurement.q6_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.sc
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.vc_2
import com.google.android.gms.internal.measurement.w4_2
import el.c_2
import el.d_2
import app.core2.r_2
import app.core2.w_2
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.collections.builders.MapBuilder
import okhttp3.Request


class FlagValuesLibraryKinds(@JvmField val kind: Int) :
    EventCallback, InstanceFactory, CodeMapper, d_2, r_2, RequestDecorator, CodeResolver {

    companion object {
        @JvmField
        val BOOLEAN_SETTING = FlagValues(10)

        @JvmField
        val STRING_SETTING = FlagValues(11)

        @JvmField
        val SGTM_SERVICE_UPLOAD_APPS_LIST = FlagValues(12)

        @JvmField
        val SGTM_MAX_QUEUED_BATCHES = FlagValues(13)

        @JvmField
        val UPLOAD_WINDOW_INTERVAL = FlagValues(14)

        @JvmField
        val INITIAL_UPLOAD_DELAY_TIME = FlagValues(15)

        @JvmField
        val IDLE_DISCONNECT_MILLIS = FlagValues(16)

        @JvmField
        val TEST_DOUBLE_FLAG = FlagValues(17)

        @JvmField
        val MIN_AD_SERVICES_VERSION = FlagValues(18)

        @JvmField
        val ATTRIBUTION_EVENT_PARAMS = FlagValues(19)

        @JvmField
        val BUNDLE_FOR_ALL_APPS_ON_BACKGROUNDED = FlagValues(20)

        @JvmField
        val ALTERNATE_BOOLEAN_SETTING = FlagValues(21)

        @JvmField
        val MAX_EVENTS_PER_BUNDLE = FlagValues(22)

        @JvmField
        val TRIGGER_URIS_HIGH_PRIORITY = FlagValues(23)

        @JvmField
        val FALLBACK_BOOLEAN_SETTING = FlagValues(24)
    }

    override fun createContext(request: Request?): RequestContext? {
        return null
    }

    override fun doLogEvent(status: ResultStatus?, event: ContactInfoUiState?) {
        // Logged at error level for every status, successful or not.
        LocationCallbacks.logger.e("Conversion name = ${event?.name}: status = $status; event = $event")
    }

    override fun onStateChanged(scope: DependencyScope): Any {
        return ThemeHostProvider(scope.get(ThemeHostKt::class.java))
    }

    /**
     * The third argument to a is true only when b reported 0 for the same context and name.
     */
    override fun h(context: Context?, str: String?, dynamiteLoaderV2: c_2): kg_2 {
        val result = kg_2()
        result.a = dynamiteLoaderV2.b(context, str)
        if (result.a != 0) {
            result.b = dynamiteLoaderV2.a(context, str, false)
        } else {
            result.b = dynamiteLoaderV2.a(context, str, true)
        }
        val localVersion = result.a
        val remoteVersion = result.b
        // 0 when neither version exists, -1 when the local version is at least the remote one, else 1.
        result.c = if (localVersion == 0 && remoteVersion == 0) {
            0
        } else if (localVersion >= remoteVersion) {
            -1
        } else {
            1
        }
        return result
    }

    /**
     * Maps 3, 4 and 5 down by one and leaves 0, 1, 2 and anything above 5 unchanged. shiftUp only
     * lifts 3 and 4. So shiftDown(3) = 2 stays 2 on the way back, while 4 and 5 round-trip.
     */
    override fun shiftDown(value: Int): Int {
        return when (value) {
            0 -> 0
            3, 4, 5 -> value - 1
            else -> value
        }
    }

    override fun shiftUp(value: Int): Int {
        return when (value) {
            0 -> 0
            3, 4 -> value + 1
            else -> value
        }
    }

    override fun decorate(context: RequestContext, builder: Request.Builder?, function: Function3<*, *, *, *>?) {
    }

    // Reads the measurement flag selected by [kind].
    override fun zza(): Any {
        when (kind) {
            10 -> {
                p3_2.b.a.a as q3
                return r3_2.a.get_2() as Boolean
            }
            11 -> {
                w_2.a
                s3_2.b.a.a as t3_2
                return u3_2.c.get_2() as String
            }
            12 -> {
                w_2.a
                f3_2.b.get_2()
                return h3_2.a.h(44, "measurement.sgtm.service_upload_apps_list", "").get_2() as String
            }
            13 -> {
                w_2.a
                f3_2.b.get_2()
                // The flag is stored as a Long and narrowed with toInt(), so a value above
                // Int.MAX_VALUE wraps. The default is 5000.
                return (h3_2.a.f("measurement.sgtm.upload.max_queued_batches", 47, 5000L).get_2() as Long).toInt()
            }
            14 -> {
                w_2.a
                f3_2.b.get_2()
                // Returned as a Long with no narrowing, unlike the Int flags. The default is
                // 3600000.
                return h3_2.a.f("measurement.upload.window_interval", 79, 3600000L).get_2() as Long
            }
            15 -> {
                w_2.a
                f3_2.b.get_2()
                return h3_2.a.f("measurement.upload.initial_upload_delay_time", 64, 15000L).get_2() as Long
            }
            16 -> {
                w_2.a
                f3_2.b.get_2()
                // Default 5000 ms, i.e. 5 seconds.
                return h3_2.a.f("measurement.service_client.idle_disconnect_millis", 36, 5000L).get_2() as Long
            }
            17 -> {
                w_2.a
                r4_2.b.get_2()
                val flags = t4_2.a
                val cache = flags.b as AtomicReferenceArray<Any?>
                // Slot 2 of the shared array is filled lazily on first read.
                var flag = cache.get(2) as vc_2?
                if (flag == null) {
                    val store = (flags.c as q6_2).b as hd_2
                    flag = sc("measurement.test.double_flag", store)
                    // Another thread may have cached the flag first; use whichever one won.
                    do {
                        // compareAndSet succeeds only while the slot is still null. The loop
                        // repeats only if the slot still reads null after a failed attempt.
                        if (cache.compareAndSet(2, null, flag)) {
                            return flag.get_2() as Double
                        }
                    } while (cache.get(2) == null)
                    // Reached only when another thread's flag is already in the slot. The one
                    // built here is dropped so every caller shares a single instance.
                    flag = cache.get(2) as vc_2
                }
                return flag.get_2() as Double
            }
            18 -> {
                w_2.a
                f3_2.b.get_2()
                return (h3_2.a.f("measurement.rb.attribution.client.min_ad_services_version", 26, 7L)
                    .get_2() as Long).toInt()
            }
            19 -> {
                w_2.a
                f3_2.b.get_2()
                // The default is a pipe-separated pair of parameter names.
                return h3_2.a.h(13, "measurement.rb.attribution.event_params", "value|currency").get_2() as String
            }
            20 -> {
                w_2.a
                f3_2.b.get_2()
                return h3_2.a.b(2, "measurement.config.bundle_for_all_apps_on_backgrounded", true).get_2() as Boolean
            }
            21 -> {
                w_2.a
                b4_2.b.a.a as c4_2
                return d4_2.c.get_2() as Boolean
            }
            22 -> {
                w_2.a
                f3_2.b.get_2()
                return (h3_2.a.f("measurement.upload.max_events_per_bundle", 70, 1000L).get_2() as Long).toInt()
            }
            23 -> {
                w_2.a
                u4_2.b.get_2()
                return w4_2.a.b(2, "measurement.rb.attribution.service.trigger_uris_high_priority", true)
                    .get_2() as Boolean
            }
            else -> {
                // Handles kind 24 as well as 28 and any other value not listed above.
                d5_2.b.a.a as e5_2
                return f5_2.a.get_2() as Boolean
            }
        }
    }

    /**
     * Both arguments are ignored, and kind is always 28.
     */
    constructor(builder: MapBuilder<*, *>?, context: BuilderContext?) : this(28)
}
