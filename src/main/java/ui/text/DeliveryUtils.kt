/*
 * Maps a raw delivery-service name to a courier, and a cart's time settings to a ScheduleTime.
 * DeliveryUtils bundles several small interface implementations. parseProvider and resolveSchedule
 * are top-level functions that read only their arguments. The companion re-exposes parseProvider
 * as a static method. DeliveryUtils keeps no state: each of its factory, token-refresh, media,
 * trace-trimming and bundle overrides answers from constants or its arguments.
 */
package ui.text

import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import app.callbacks4.BundleListener
import app.cart3.AsapFulfillment
import app.cart3.Cart
import app.cart3.DifferentDay
import app.cart3.ScheduleTime
import app.cart3.ScheduledWithNullTimeWantedState
import app.cart3.TimeInMinutes
import app.cart3.TimeMode
import app.cart3.TodayAtTime
import app.store2.Courier
import factory.InstanceFactory
import media.ByteBufferDataSource
import media.MetadataDataSource
import app.netstate.Insights
import stacktrace.StackTraceTrimmer
import tokens.TokenRefreshConfig
import java.nio.ByteBuffer
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.ArrayDeque
import kotlin.NoWhenBranchMatchedException

/**
 * The two halves add up to exactly MAX_TRACE_FRAMES, so DeliveryUtils.trim fills every slot of its
 * result array and no null is left behind its cast.
 */
internal const val MAX_TRACE_FRAMES: Int = 1024
internal const val TRACE_START_FRAMES: Int = MAX_TRACE_FRAMES / 2
internal const val TRACE_END_FRAMES: Int = MAX_TRACE_FRAMES / 2

/**
 * Returned by DeliveryUtils.endpoint as the token-refresh path, while the private key below is
 * returned by grantType.
 */
internal const val REFRESH_ACCESS_TOKEN_PATH: String = "refresh_access_token"

private const val TOKEN_KEY: String = "ig_refresh_token"

/* Provider identification */

fun parseProvider(rawProvider: String?): Courier? {
    // Lowercasing and keeping only letters lets spacing, digits and punctuation vary: "Mock
    // Canada-2" becomes "mockcanada" and matches the second courier. A null input skips both
    // checks and returns null.
    val parsed = rawProvider
        ?.lowercase()
        ?.filter { it.isLetter() }
    if (parsed != null) {
        val isUberEats = parsed.contains("uber") || parsed.contains("mockcanada")
        // The first pair of substrings is tested before the second, so a name containing markers
        // of both couriers yields the first one.
        if (parsed.contains("doordash") || parsed.contains("mockprovider")) {
            return Courier.DoorDash
        } else if (isUberEats) {
            return Courier.UberEats
        }
    }
    return null
}

/**
 * An empty cart in ASAP or MANUAL_FIRE mode short-circuits to AsapFulfillment before any time
 * field is used. Otherwise the mode's ordinal selects one of three rules, and any further mode
 * throws.
 */
fun resolveSchedule(
    cart: Cart,
    now: LocalDateTime?,
    today: LocalDate?,
    prepArrivalTimeMinutes: Int?,
): ScheduleTime {
    val timeMode = cart.timeMode
    val leadTimeEstimateMinutes = cart.leadTimeEstimateMinutes
    val timeWanted = cart.timeWanted
    val earliestReadyTime = cart.earliestReadyTime
    return if (cart.isEmpty() && (timeMode == TimeMode.ASAP || timeMode == TimeMode.MANUAL_FIRE)) {
        AsapFulfillment
    } else {
        when (timeMode.ordinal) {
            0 -> {
                // A ready time counts as future only when it is more than an hour past now. With
                // now at 12:00, a 13:30 ready time gives 12:30, which is after now, so it is
                // scheduled. A 12:45 ready time gives 11:45, which falls back to the lead-time
                // estimate.
                val isFuture = earliestReadyTime.minusHours(1L).isAfter(now)
                // Dine-in carts get AsapFulfillment whatever the ready time is.
                if (cart.isDineIn()) {
                    AsapFulfillment
                } else if (isFuture && earliestReadyTime.toLocalDate() == today) {
                    TodayAtTime(earliestReadyTime)
                } else if (isFuture) {
                    DifferentDay(earliestReadyTime)
                } else {
                    TimeInMinutes(leadTimeEstimateMinutes)
                }
            }

            // A null wanted time is reported to Insights and then shown as the lead-time estimate
            // instead of failing.
            1 -> if (timeWanted == null) {
                Insights.reportClassification(ScheduledWithNullTimeWantedState.INSTANCE)
                TimeInMinutes(leadTimeEstimateMinutes)
            } else if (timeWanted.toLocalDate() == today) {
                TodayAtTime(timeWanted)
            } else {
                DifferentDay(timeWanted)
            }

            // A known prep arrival time takes precedence over the cart's lead-time estimate.
            2 -> if (prepArrivalTimeMinutes != null) {
                TimeInMinutes(prepArrivalTimeMinutes)
            } else {
                TimeInMinutes(leadTimeEstimateMinutes)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}

class DeliveryUtils() : BundleListener, InstanceFactory, TokenRefreshConfig, MetadataDataSource, StackTraceTrimmer {

    /**
     * The variant argument is ignored; this constructor only delegates to the no-argument one.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(variant: Int) : this()

    /**
     * Each call returns a new empty deque, so no two callers share one.
     */
    override fun create(): Any = ArrayDeque<Any>()

    // Keeps the first and last frames of an overlong trace and drops the middle.
    @Suppress("UNCHECKED_CAST")
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= MAX_TRACE_FRAMES) {
            return elements
        }
        // Example: 1500 frames keep indexes 0–511 and 988–1499, giving 1024. Traces of 1024 or
        // fewer frames come back as the same array, not a copy.
        val trimmed = arrayOfNulls<StackTraceElement>(MAX_TRACE_FRAMES)
        System.arraycopy(elements, 0, trimmed, 0, TRACE_START_FRAMES)
        System.arraycopy(elements, elements.size - TRACE_END_FRAMES, trimmed, TRACE_START_FRAMES, TRACE_END_FRAMES)
        return trimmed as Array<StackTraceElement>
    }

    override fun grantType(): String = TOKEN_KEY

    override fun initialize(retriever: MediaMetadataRetriever, source: Any?) {
        // The source must be a non-null ByteBuffer; any other value fails the cast with an
        // exception before the retriever is touched.
        val buffer = source as ByteBuffer
        retriever.setDataSource(ByteBufferDataSource(buffer))
    }

    override fun endpoint(): String = REFRESH_ACCESS_TOKEN_PATH

    companion object {
        /** The courier named by a dispatch status's delivery service (parseProvider), for Java callers. */
        @JvmStatic
        fun parseProvider(rawProvider: String?): Courier? = ui.text.parseProvider(rawProvider)
    }

    // The bundle is ignored; only the debug log level is queried.
    override fun onBundleReceived(bundle: Bundle?) {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
    }
}
