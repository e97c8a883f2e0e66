package app.core2

import android.content.SharedPreferences
import android.os.Handler
import android.util.Log
import app.cachekeys.CacheKeyFactory
import app.camera.task.DispatchTask
import app.clock.Ticker
import app.disk.TransferSession
import app.diskcache.DiskCache
import app.diskcache.WriteLock
import app.entry.CacheEntry
import app.handler.HandlerWrapper
import app.image.CacheKey
import app.image.Options
import app.image.ResourceEncoder
import app.logging.WarningLogger
import app.pool.WriteLockPool
import app.text.StringUtil
import app.timeout.Token
import com.google.android.gms.internal.measurement.p9_2
import com.google.android.gms.internal.measurement.x9_2
import db.Editor
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * Holds the state of several small helpers that share these fields: a disk cache wrapper,
 * a delayed callback scheduler, a rate limited warning logger, an event batch limiter and a
 * preference reset.
 */
class DiskLruCacheWrapper : DiskCache {
    var main: Any? = null
    var secondary: Any? = null
    var amount: Long = 0L
    var helper: Any? = null
    var extra: Any? = null

    constructor(checks: CallChecks) {
        main = checks
    }

    constructor(logger: WarningLogger, interval: Int, unit: TimeUnit) {
        secondary = logger
        // Interval in nanoseconds, for example 5 SECONDS gives 5,000,000,000.
        amount = unit.toNanos(interval.toLong())
        val builder = StringBuilder(" (Will not log warnings for ").append(interval).append(' ')
        val unitName = unit.name.lowercase(Locale.ROOT)
        helper = StringUtil.appendAll(
            builder,
            if (interval == 1) unitName.substring(0, unitName.length - 1) else unitName,
            ")"
        )
        extra = Ticker.DEFAULT
        // Starting at the current time means the first call already passes the elapsed check and
        // can log.
        main = AtomicLong(System.nanoTime())
    }

    constructor()

    override fun put(key: CacheKey, holder: MultiTypeHolder) {
        val cachedKey: String = (helper as CacheKeyFactory).getCachedKey(key)
        val locker = extra as CacheKeyFactory
        // The lock map is only changed under the factory's monitor, and holds counts the puts
        // currently using each key's lock.
        val writeLock: WriteLock = synchronized(locker) {
            val locks = locker.locks as HashMap<String, WriteLock>
            var lock = locks[cachedKey]
            if (lock == null) {
                lock = (locker.lockPool as WriteLockPool).obtain()
                locks[cachedKey] = lock
            }
            lock.holds++
            lock
        }
        // The per-key lock makes puts of the same key run one after another, while other keys
        // proceed in parallel.
        writeLock.lock.lock()
        try {
            if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
                Log.v("DiskLruCacheWrapper", "Put: Obtained: " + cachedKey + " for for Key: " + key)
            }

            val editor: Editor
            try {
                // We assume we only need to put once, so if two different threads race to put,
                // we ignore the second put so that we don't keep finding ourselves in a situation
                // where we are removing and adding the same entry to disk cache.
                val cache: TransferSession = this.openCache()
                if (cache.get(cachedKey) != null) {
                    return
                }

                // This is not an IOException, so the catch below does not take it; it propagates
                // after the finally releases the key lock.
                editor = cache.edit(cachedKey) ?: throw IllegalStateException(
                    "Had two simultaneous puts for: " + cachedKey
                )

                try {
                    val file: File = editor.file()

                    val success: Boolean = (holder.encoder as ResourceEncoder<Any?>)
                        .encode(holder.data, file, holder.options as Options)

                    if (success) {
                        // Commit the written file to the cache.
                        TransferSession.completeEdit(editor.cache as TransferSession, editor, true)

                        // Set only after completeEdit returns, so a throw from completeEdit still
                        // leads to the abort below.
                        editor.committed = true
                    }
                } catch (e: Throwable) {
                    if (!editor.committed) {
                        try {
                            editor.abort()
                        } catch (e1: IOException) {
                        }
                    }
                    // IOExceptions reach the outer catch and are only logged; any other throwable
                    // leaves put.
                    throw e
                }
                if (editor.committed) {
                    return
                }
            } catch (e: IOException) {
                if (Log.isLoggable("DiskLruCacheWrapper", 5)) {
                    Log.w("DiskLruCacheWrapper", "Unable to put to disk cache", e)
                }
                return
            }
            // The encoder did not write the entry, so the edit is dropped.
            try {
                // Reached only when the encoder returned false.
                editor.abort()
            } catch (e: IOException) {
            }
        } finally {
            (extra as CacheKeyFactory).releaseLock(cachedKey)
        }
    }

    @Synchronized
    @Throws(IOException::class)
    fun openCache(): TransferSession {
        if (main == null) {
            main = TransferSession.open(secondary as File, amount)
        }
        return main as TransferSession
    }

    /**
     * Posts a callback for the token after the configured delay and remembers it so that it
     * can be cancelled.
     */
    fun schedule(token: Token) {
        val task = DispatchTask(8, this, token)
        // Remembering the task is what lets cancel find and remove the exact runnable.
        synchronized(extra!!) {
            (main as LinkedHashMap<Token, Runnable>).put(token, task)
        }
        val wrapper = helper as HandlerWrapper
        val delay = amount
        (wrapper.handler as Handler).postDelayed(task, delay)
    }

    fun cancel(token: Token) {
        val runnable: Runnable? = synchronized(extra!!) {
            (main as LinkedHashMap<Token, Runnable>).remove(token)
        }
        // A token never scheduled, or already cancelled, removes nothing.
        if (runnable != null) {
            ((helper as HandlerWrapper).handler as Handler).removeCallbacks(runnable)
        }
    }

    override fun get(key: CacheKey): File? {
        val cachedKey: String = (helper as CacheKeyFactory).getCachedKey(key)
        if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
            Log.v("DiskLruCacheWrapper", "Get: Obtained: " + cachedKey + " for for Key: " + key)
        }

        try {
            val value: CacheEntry? = this.openCache().get(cachedKey)

            value?.let {
                // Only the first file of the entry is returned.
                return (it.files as Array<File>)[0]
            }
        } catch (e: IOException) {
            if (Log.isLoggable("DiskLruCacheWrapper", 5)) {
                Log.w("DiskLruCacheWrapper", "Unable to get from disk cache", e)
            }
        }
        // A miss and a read failure both give null.
        return null
    }

    /**
     * Rate gated logging statement with string formatting.
     *
     * @param format the message to format and log after the rate time has elapsed
     * @param args optional formatting values
     */
    fun logThrottled(format: String, vararg args: Any?) {
        val nextAllowed = main as AtomicLong
        val logger = secondary as WarningLogger
        if (logger.isEnabled()) {
            val lastRequest: Long = nextAllowed.get()
            val now = System.nanoTime()

            // The difference form keeps working if nanoTime wraps, and compareAndSet lets only one
            // racing caller log per interval before moving the next allowed time to now plus
            // amount.
            if (now - lastRequest >= 0L && nextAllowed.compareAndSet(lastRequest, now + amount)) {
                // The time passed so log, with the suppression notice appended.
                logger.warn(
                    com.google.protobuf.p0_2.K(format).append(helper as String).toString(),
                    *args
                )
            }
        }
    }

    /**
     * Adds an event to the current batch if it belongs to the same hour as the first event and
     * the batch stays within its size and count limits.
     */
    fun addIfUnderLimit(key: Long, action: p9_2): Boolean {
        if (extra == null) {
            extra = ArrayList<p9_2>()
        }
        if (secondary == null) {
            secondary = ArrayList<Long>()
        }

        val events = extra as ArrayList<p9_2>

        // Values are grouped by their quotient by 3,600,000, so 7,200,000 and 10,799,999 share a
        // batch but 10,800,000 does not.
        if (events.isEmpty() || events[0].A() / 1000L / 60L / 60L == action.A() / 1000L / 60L / 60L) {
            val newEventBytes = amount + action.m()
            val owner = main as CallChecks
            val config: ConfigStore = owner.config()
            val flag: ConfigFlag = FlagConstants.FIRST_EVENT_EXEMPT
            val noAppId: String? = null

            if (config.isEnabled(null, flag)) {
                // The first event of a batch is accepted whatever its size.
                if (!events.isEmpty()) {
                    owner.config()
                    // Reaching the limit exactly rejects, and a negative configured limit counts
                    // as 0.
                    if (newEventBytes >= Math.max(0, FlagConstants.MAX_BATCH_BYTES.get(null) as Int)) {
                        return false
                    }
                }
            } else {
                owner.config()
                if (newEventBytes >= Math.max(0, FlagConstants.MAX_BATCH_BYTES.get(null) as Int)) {
                    return false
                }
            }

            // Only accepted events add to the running total.
            amount = newEventBytes
            events.add(action)
            (secondary as ArrayList<Long>).add(key)

            val bundle = helper as x9_2?
            val appId: String? = if (bundle != null) bundle.t() else noAppId
            // The count limit is at least 1; the event that fills the batch is still added but
            // returns false.
            if (events.size < Math.max(1, owner.config().getInt(appId, FlagConstants.MAX_BATCH_EVENTS))) {
                return true
            }
        }
        // An event from another group is not added.
        return false
    }

    /**
     * Clears the two stored values and records the current time.
     */
    fun resetWithTimestamp() {
        val owner = main as PreferenceOwner
        owner.checkThread()

        val now: Long = System.currentTimeMillis()
        // Both removals and the timestamp go in a single edit.
        val editor: SharedPreferences.Editor = owner.getPreferences().edit()
        editor.remove(secondary as String)
        editor.remove(extra as String)
        editor.putLong(helper as String, now)
        editor.apply()
    }
}
