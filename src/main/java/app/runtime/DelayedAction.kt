/*
 * Holds in the same three fields either a timer setup (a TimerConfig, a scheduled executor and a
 * private lock) or the parts of a notification action (a length-limited title, a PendingIntent and
 * an extras Bundle), depending on which constructor ran. scheduleDelayed stores the
 * ScheduledFuture in future while holding lock, and cancel takes the same lock, so a cancel cannot
 * interleave with storing the future. build packs the action form into an ActionInfo.
 */
package app.runtime

import android.app.PendingIntent
import android.os.Bundle
import androidx.compose.ui.draw.b_2
import androidx.core.graphics.drawable.IconCompat
import com.google.protobuf.p0_2
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import timing.ScheduledCallback
import timing.TimerConfig

class DelayedAction {
    var enabled: Boolean = false; var cancelled: Boolean = false
    val config: Any?
    val executor: Any?
    val lock: Any?
    var future: Any? = null

    /**
     * The lock is a new object owned by this instance, so only cancel and scheduleDelayed on this
     * same object contend for it.
     */
    constructor(config: TimerConfig, executorService: ScheduledExecutorService) {
        this.config = config
        this.executor = executorService
        this.lock = Any()
    }

    /**
     * Both flags end up true and future stays null, so build finds no queued entries and passes
     * both flags as true.
     */
    constructor(icon: IconCompat?, title: String?, intent: PendingIntent?, icon2: Bundle?) {
        enabled = true
        cancelled = true
        config = NotificationText.limitLength(title)
        executor = intent
        lock = icon2
        future = null
        enabled = true
        cancelled = true
    }

    fun cancel() {
        synchronized(lock!!) {
            // The flag makes repeated calls no-ops, and cancel(true) may interrupt a callback that
            // is already running.
            if (!cancelled) {
                cancelled = true
                (future as ScheduledFuture<*>?)?.cancel(true)
            }
        }
    }

    fun build(): ActionInfo {
        val actions = ArrayList<RemoteInputInfo>()
        val fieldsRootLast = ArrayList<RemoteInputInfo>()
        val pending = future as ArrayList<*>?
        if (pending != null) {
            val iterator = pending.iterator()
            // Any queued entry makes the build fail.
            if (iterator.hasNext()) {
                throw p0_2.D(iterator)
            }
        }
        if (!actions.isEmpty()) {
            actions.toTypedArray()
        }
        // An empty list is passed on as null rather than as an empty array.
        val inputs = if (fieldsRootLast.isEmpty()) null else fieldsRootLast.toTypedArray()
        return ActionInfo(
            null, config as CharSequence?, executor as PendingIntent?, lock as Bundle?,
            inputs,
            enabled, cancelled,
        )
    }

    /**
     * Schedules [endpoint] to run once after [timeoutMs] milliseconds and keeps the pending future.
     */
    fun scheduleDelayed(type: Int, timeoutMs: Long, endpoint: b_2) {
        synchronized(lock!!) {
            future = (executor as ScheduledExecutorService).schedule(
                ScheduledCallback(this, endpoint, type, timeoutMs), timeoutMs, TimeUnit.MILLISECONDS,
            )
        }
    }
}
