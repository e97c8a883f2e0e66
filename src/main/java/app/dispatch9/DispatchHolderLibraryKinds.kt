package app.dispatch9

// Shrunk library internals that the shrinker merged into DispatchHolder (Firebase installations' lock and
// persisted entry, Glide's grouped linked map and source callbacks, WorkManager's work tokens, Lottie's color
// filter value callback, Datadog tracing and logging, the experiment client's fetch callback, the Crashlytics
// analytics listener, CameraX's encoder buffer callback, appcompat's action mode wrapper). Only the libraries
// call them (the app uses the real libraries). Moved here verbatim from DispatchHolder.kt; stays out of the build.

import actionbar.ActionModeAnimatorListener
import actionbar.ActionModeHost
import actionmode.ActionModeCallback
import actionmode.ActionModeHandle
import analytics.AnalyticsEventReceiver
import android.content.Context
import android.media.MediaCodec
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import animatable.AnimatableState
import app.compose.AnimationDefaults
import animatable.AnimationVector
import animation.ViewAnimations
import app.concurrent.MultiStateCoroutine
import appinfo.ApplicationInfo
import app.callbacks4.BundleListener
import cachepool.AuthResult
import cachepool.Node
import clocks.TimeSource
import collection.MapHolder
import collection.Sieve
import com.airbnb.lottie.SimpleColorFilter
import common.EnumInts
import app.util.supplier.Supplier
import config.ConfigHolder
import app.coroutines.CoroutineJob
import coroutines.CoroutineJobImpl
import coroutines.Launchers
import coroutines.TaskScope
import app.callbacks4.KeyedBundleListener
import density.PixelDensity
import encoder.InputBuffer
import encoder.ListenerHolder
import encoder.ResultCallback
import executors.WorkTaskExecutor
import app.core2.MultiTypeHolder
import experimentclient.DataSink
import experimentclient.FetchException
import experimentclient.VariantLogger
import fetcher.FetchCallback
import format.Concat
import frameinfo.FlagsHolder
import gates.BlockerOwner
import holders.KeyedFunction
import ids.TraceId
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import json.JsonRecord
import json.JsonRecordException
import app.dashboard.MultiSourceLambda
import layout.ComposeLambdas
import layout.Mapper
import limits.SetPolicy
import limits.TrackedSet
import loader.DataFetchTask
import logging.FormatLogger
import logging.LogTask
import app.config2.ActorType
import logs.ErrorLogger
import logutil.ErrorReportConfig
import modelload.DataHolder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import persisted.PersistedState
import propagation.ContextExtractor
import propagation.ContextInjector
import propagation.PropagatedContext
import sampling.Sampler
import scopes.ScopeState
import settings.MessageFormats
import setters.SetterAdapter
import snapshots.ComponentFactory
import spanadapters.SpanBuilderResult
import tracing.SpanContextAdapter
import spanlog.SpanLogger
import spans.TraceContext
import spans.TraceSpan
import spans.TraceSpanBuilder
import state.ObservableState
import tags.PropagationTags
import text.TextJoin
import tracecontext.ExtractedContext
import tracecontext.ParentContext
import tracedelegate.SpanSupplier
import app.dispatch4.TaskDispatcher
import tracers.RequestTracer
import traces.ExportableHolder
import traces.LocalSpan
import traces.SpanTracer
import traces.SpanWriter
import traces.TraceBuffer
import traces.TraceSettings
import work.WorkProcessor
import work.WorkSpecResult
import workids.WorkSpecId
import workrunners.StopTokenRunnable
import app.util.WorkStore

open class DispatchHolderLibraryKinds : ActionModeCallback, SetPolicy, Callback, RequestTracer,
    TraceSpanBuilder, FormatLogger, FetchCallback, ResultCallback, TimeSource {
    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(config: ConfigHolder?, spanLogger: SpanLogger) {
        kind = 16
        first = config
        second = spanLogger
    }

    constructor(internalLogger: ErrorLogger, delegate: TaskDispatcher) {
        kind = 15
        first = internalLogger
        second = delegate
    }

    /**
     * Records the constructing thread in second.
     */
    constructor(value: Any?) {
        kind = 5
        first = value
        second = Thread.currentThread()
    }

    /**
     * Holds the lock file path, for example "cache" becomes "cache.lck". second stays null until
     * lockFile opens the channel.
     */
    constructor(name: String) {
        kind = 7
        first = name + ".lck"
    }

    /**
     * Kind 12 holds an animatable starting at 0f. Kind 21 points both fields at one empty list.
     * Kind 25 holds the head node and the key-to-node map. Every other kind gets a fresh
     * FlagsHolder.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {
                val converter = AnimationDefaults.floatConverter
                val initial: Float = 0.0f
                second = AnimatableState(
                    converter, initial, converter.toVector.invoke(initial) as AnimationVector?,
                    Long.MIN_VALUE, Long.MIN_VALUE, false
                )
            }
            21 -> {
                first = Collections.EMPTY_LIST
                second = first
            }
            25 -> {
                // The head node has a null key and is never stored in the map. The list is walked
                // until it comes back to this node.
                first = Node(null)
                second = HashMap<Any?, Node>()
            }
            else -> {
                first = FlagsHolder(0)
                second = null
            }
        }
    }

    constructor(context: Context?) {
        kind = 18
        first = context
        second = null
    }

    /**
     * owner is not kept. first counts active blocks, and second is the flag that makes tryBlock
     * refuse.
     */
    constructor(owner: BlockerOwner?) {
        kind = 6
        first = AtomicInteger(0)
        second = AtomicBoolean(false)
    }

    constructor(colorFilter: SimpleColorFilter?) {
        kind = 0
        first = FlagsHolder(0)
        second = colorFilter
    }

    constructor(processor: WorkProcessor, workTaskExecutor: WorkTaskExecutor) {
        kind = 24
        first = processor
        second = workTaskExecutor
    }


    constructor(app: ApplicationInfo?) {
        kind = 10
        second = app
    }

    /**
     * second is a private monitor guarding every read of the store.
     */
    constructor(store: WorkStore?) {
        kind = 23
        first = store
        second = Any()
    }

    constructor(mapper: Mapper?) {
        kind = 11
        first = mapper
        second = Sieve()
    }

    companion object {
        /** Takes the cross-process "generatefid.lock" file lock; returns null when it cannot be acquired. */
        @JvmStatic
        fun tryAcquireFileLock(context: Context): DispatchHolder? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val lockFile = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(lockFile, "rw").channel
                // lock() blocks until no other process holds an exclusive lock on this file.
                lock = channel.lock()
                // The returned holder owns the channel and lock until releaseLock is called.
                return DispatchHolder(1, channel, lock)
            } catch (e: Throwable) {
                // Only IO errors, Errors, and a lock already held inside this JVM are swallowed.
                // Any other throwable propagates.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            }
            // Undoes a partial acquisition. The lock is null if lock() failed, but the channel may
            // already be open.
            if (lock != null) {
                try {
                    lock.release()
                } catch (e: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) {
                }
            }
            return null
        }

        @JvmStatic
        fun prefixed(prefix: String, s: String): String = TextJoin.join(prefix, ": ", s)

        @JvmStatic
        fun formatTagged(tag: String, s1: String, vararg args: Any?): String {
            // "{}" placeholders become "%s", so formatTagged("T", "a {} b", 1) gives "T: a 1 b".
            // Locale.US keeps the output independent of the device locale.
            val s2 = s1.replace("{}", "%s")
            return String.format(Locale.US, "$tag: $s2", *args)
        }
    }

    // ===== Grouped linked map: entries hold value lists, most recently read entries sit at the head =====
    fun takeFromCache(key: AuthResult): Any? {
        // On a hit the caller's key is released, because the map keeps the key it first stored. On
        // a miss the key becomes the stored key.
        @Suppress("UNCHECKED_CAST")
        val m = second as HashMap<Any?, Node>
        var e = m[key]
        if (e == null) {
            e = Node(key)
            m[key] = e
        } else {
            key.release()
        }
        // unlink the entry and re-insert it right after the head
        val prev = e.prev
        prev.next = e.next
        e.next.prev = prev
        e.prev = first as Node
        e.next = e.prev.next
        e.next.prev = e
        e.prev.next = e
        // Values are taken from the end of the list, so a key hands back the value added last. An
        // entry left empty stays linked until pollFromCache drops it.
        val values = e.values
        var size = values?.size ?: 0
        if (size > 0) {
            size--
            return e.values!!.removeAt(size)
        }
        return null
    }

    fun putInCache(key: AuthResult, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val m = second as HashMap<Any?, Node>
        var e = m[key]
        if (e == null) {
            e = Node(key)
            e.prev = e
            // link the new entry in before the head, i.e. as the tail
            val head = first as Node
            e.prev = head.prev
            e.next = head
            head.prev = e
            e.prev.next = e
            m[key] = e
        } else {
            key.release()
        }
        if (e.values == null) e.values = ArrayList<Any?>()
        // Repeated puts for one key stack values in the same entry rather than replacing one
        // another.
        e.values!!.add(value)
    }

    // ===== Persisted installation entry =====
    fun writePersistedInstallation(state: PersistedState) {
        try {
            val jw = JsonRecord()
            jw.put(state.fid, "Fid")
            jw.put(EnumInts.ordinal(state.status), "Status")
            jw.put(state.authToken, "AuthToken")
            jw.put(state.refreshToken, "RefreshToken")
            jw.put(state.tokenCreation, "TokenCreationEpochInSecs")
            jw.put(state.expiresIn, "ExpiresInSecs")
            jw.put(state.fisError, "FisError")
            val info = second as ApplicationInfo
            info.ensureInit()
            val tmp = File.createTempFile("PersistedInstallation", "tmp", info.context.filesDir)
            try {
                FileOutputStream(tmp).use { fos ->
                    fos.write(jw.toString().toByteArray(charset("UTF-8")))
                }
            } catch (e: IOException) {
                tmp.delete()
                throw e
            }
            // The JSON is written in full to a temp file and only then renamed onto the persisted
            // file, so the target is never left holding a partial write.
            if (!tmp.renameTo(getPersistedFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (t: JsonRecordException) {
        } catch (t: IOException) {
        }
    }

    fun readPersistedInstallation(): PersistedState {
        val baos = ByteArrayOutputStream()
        val buf = ByteArray(16384)
        // A missing file or unparsable JSON becomes an empty record, so every field falls back to
        // its default: null strings, status ordinal 0 and zero times.
        val json: JsonRecord = try {
            FileInputStream(getPersistedFile()).use { fis ->
                var len: Int
                while (fis.read(buf, 0, buf.size).also { len = it } >= 0) {
                    baos.write(buf, 0, len)
                }
                JsonRecord(baos.toString())
            }
        } catch (t: IOException) {
            JsonRecord()
        } catch (t: JsonRecordException) {
            JsonRecord()
        }
        val fid = json.getString("Fid", null)
        val statusOrdinal = json.getInt(0, "Status")
        val authToken = json.getString("AuthToken", null)
        val refreshToken = json.getString("RefreshToken", null)
        val tokenCreation = json.getLong(0L, "TokenCreationEpochInSecs")
        val expiresIn = json.getLong(0L, "ExpiresInSecs")
        val fisError = json.getString("FisError", null)
        // bit 1: expiresInSecs set, bit 2: tokenCreationEpochInSecs set
        var setFlags = (0 or 2) or 1
        // The stored ordinal indexes the five status values. An ordinal outside 0..4 throws here.
        val status = EnumInts.values(5)[statusOrdinal]
        if (status == 0) throw NullPointerException("Null registrationStatus")
        setFlags = (setFlags or 2) or 1
        if (setFlags == 3 && status != 0) {
            return PersistedState(fid, status, authToken, refreshToken, expiresIn, tokenCreation, fisError)
        }
        val missing = StringBuilder()
        if (status == 0) missing.append(" registrationStatus")
        if ((setFlags and 1) == 0) missing.append(" expiresInSecs")
        if ((setFlags and 2) == 0) missing.append(" tokenCreationEpochInSecs")
        throw IllegalStateException(MessageFormats.join("Missing required properties:", missing))
    }

    /** Lazily resolves the persisted file, moving it out of the backed-up files dir if needed. */
    fun getPersistedFile(): File {
        // Double-checked: the path is resolved once under the lock and then cached in first.
        if ((first as File?) == null) {
            synchronized(this) {
                if ((first as File?) == null) {
                    val name = "PersistedInstallation." + (second as ApplicationInfo).id + ".json"
                    val info = second as ApplicationInfo
                    info.ensureInit()
                    val noBackup = info.context.noBackupFilesDir
                    val file = File(noBackup, name)
                    first = file
                    // An existing file in the no-backup directory wins over any copy left in
                    // filesDir.
                    if (file.exists()) {
                        return first as File
                    }
                    val info2 = second as ApplicationInfo
                    info2.ensureInit()
                    val backupOld = info2.context.filesDir
                    val oldFile = File(backupOld, name)
                    // A legacy file in filesDir is moved into the no-backup directory. If the
                    // rename fails, this call returns the old path, while first already holds the
                    // new one for later calls.
                    if (oldFile.exists() && !oldFile.renameTo(first as File)) {
                        Log.e("PersistedInstallation",
                            "Unable to move the file from back up to non back up directory",
                            IOException("Unable to move the file from back up to non back up directory"))
                        return oldFile
                    }
                }
            }
        }
        return first as File
    }

    fun releaseLock() {
        // The lock is released before its channel is closed.
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /** Opens the ".lck" file and holds an exclusive lock on it until the channel is closed. */
    @Throws(IOException::class)
    fun lockFile() {
        val path = first as String
        // Does nothing once this instance already holds the channel.
        if ((second as FileChannel?) == null) {
            try {
                val file = File(path)
                file.parentFile?.mkdirs()
                // FileOutputStream creates the file, and truncates it if it already exists.
                val fos = FileOutputStream(file)
                // The channel is stored before lock() so the catch block can close it. Resetting
                // second to null lets a later call try again.
                second = fos.channel
                (second as FileChannel?)?.lock()
            } catch (t: Throwable) {
                (second as FileChannel?)?.close()
                second = null
                throw IllegalStateException(Concat.join("Unable to lock file: '", path, "'."), t)
            }
        }
    }

    fun onAnalyticsMessage(code: Int, data: Bundle) {
        val message = "Analytics listener received message. ID: $code, Extras: $data"
        // Level 2 is Log.VERBOSE.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null as Throwable?)
        }
        // Messages without a "name" are dropped. Missing params become an empty Bundle.
        val eventName = data.getString("name") ?: return
        var extras = data.getBundle("params")
        if (extras == null) {
            extras = Bundle()
        }
        // An "_o" value of "clx" routes to first, anything else to second. A null listener drops
        // the event.
        val fromClx = "clx" == extras.getString("_o")
        val target: AnalyticsEventReceiver? = if (fromClx) {
            first as BundleListener?
        } else {
            second as KeyedBundleListener?
        }
        target?.onKeyedBundleReceived(extras, eventName)
    }

    /** Removes the last value from the least recently used non-empty entry, dropping empty entries on the way. */
    @Suppress("UNCHECKED_CAST")
    fun pollFromCache(): Any? {
        // Starts at head.prev, the least recently used end. An entry found empty is unlinked,
        // dropped from the map, and has its key released. The walk returns null once it reaches
        // the head.
        val head = first as Node
        var e = head.prev
        while (true) {
            val isHead = e.equals(head)
            val key = e.key
            var v: Any? = null
            if (isHead) {
                return null
            }
            val vals = e.values
            var size = vals?.size ?: 0
            if (size > 0) {
                size--
                v = e.values!!.removeAt(size)
            }
            if (v != null) {
                return v
            }
            val prev = e.prev
            prev.next = e.next
            e.next.prev = prev
            (second as HashMap<Any?, Any?>).remove(key)
            (key as AuthResult).release()
            // Unlinking only rewired the neighbours, so e.prev still reaches the next older entry
            // and the walk continues toward the head.
            e = e.prev
        }
    }

    // ===== Work tokens =====
    fun getWorkSpecById(id: WorkSpecId): WorkSpecResult? {
        val store = first as WorkStore
        // All three store reads lock the same monitor.
        synchronized(second!!) {
            return store.getWorkSpecById(id)
        }
    }

    fun startWorkTask(workSpecId: WorkSpecResult, startDelay: Int) {
        val executor = second as WorkTaskExecutor
        val runnable = StopTokenRunnable(first as WorkProcessor, workSpecId, false, startDelay)
        // Runs asynchronously on the executor.
        executor.executor.execute(runnable)
    }

    fun getWorkSpecSynchronized(id: WorkSpecId): WorkSpecResult? {
        val store = first as WorkStore
        synchronized(second!!) {
            return store.getWorkSpec(id)
        }
    }

    fun containsWorkSpec(id: WorkSpecId): Boolean {
        val store = first as WorkStore
        synchronized(second!!) {
            return store.map.containsKey(id)
        }
    }

    // ===== Blocking counter =====
    fun unblock() {
        // Each unblock must pair with a successful tryBlock. Going below zero throws.
        synchronized(this) {
            (first as AtomicInteger).decrementAndGet()
            if ((first as AtomicInteger).get() < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }

    fun tryBlock(): Boolean {
        // Checking the flag and incrementing happen under the same monitor as unblock. The count
        // grows only when true is returned.
        synchronized(this) {
            if (!(second as AtomicBoolean).get()) {
                (first as AtomicInteger).incrementAndGet()
                return true
            }
        }
        return false
    }

    // ===== Frame value callback =====
    fun getColorFilter(fh: FlagsHolder): Any? = second as SimpleColorFilter?

    fun setFilterValues(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearProgress: Float,
        interpolatedProgress: Float,
        overallProgress: Float
    ): Any? {
        val fh = first as FlagsHolder
        fh.startFrame = startFrame
        fh.endFrame = endFrame
        fh.startValue = startValue
        fh.endValue = endValue
        fh.linearProgress = linearProgress
        fh.interpolatedProgress = interpolatedProgress
        fh.overallProgress = overallProgress
        // The frame details are recorded, but the same color filter is returned whatever the
        // progress.
        return getColorFilter(fh)
    }

    fun animateZoom(yDp: Float, density: PixelDensity, scope: TaskScope) {
        // Offsets at or below the threshold, converted to pixels, start no animation.
        if (yDp <= density.toPx(ComposeLambdas.threshold)) return

        // Reads the current value without registering a snapshot read. The previous observer is
        // restored in finally, even on failure.
        val snapshot2 = ComponentFactory.current()
        val previousObserver = if (snapshot2 != null) snapshot2.readObserver() else null
        val observer = ComponentFactory.makeCurrentNonObservable(snapshot2)
        try {
            val currentY = (((second as AnimatableState).state as ObservableState).value as Number).toFloat()
            val existingJob: CoroutineJob? = first as CoroutineJobImpl?
            existingJob?.cancel(null)
            val state = second as AnimatableState
            if (state.flag) {
                second = AnimationDefaults.copy(state, currentY - yDp, 0.0f, 30)
            } else {
                second = AnimatableState(AnimationDefaults.floatConverter, -yDp, null, 60)
            }
            // The new job is kept in first so the next call can cancel it.
            first = Launchers.launch(scope, null, null, MultiStateCoroutine(this, null, 16), 3)
        } finally {
            ComponentFactory.restore(snapshot2, observer, previousObserver)
        }
    }

    override fun toString(): String {
        // 0x19 is kind 25, the grouped linked map. Other kinds keep the default text.
        if (kind != 0x19) return super.toString()
        val sb = StringBuilder("GroupedLinkedMap( ")
        val head = first as Node
        var node = head.next
        var hasAny = false
        while (node != head) {
            sb.append('{').append(node.key).append(':').append(node.values?.size ?: 0).append("}, ")
            node = node.next
            hasAny = true
        }
        // Trims the trailing ", ", giving for example "GroupedLinkedMap( {k1:2}, {k2:0} )".
        if (hasAny) sb.delete(sb.length - 2, sb.length)
        sb.append(" )")
        return sb.toString()
    }

    /** Drops set elements whose key has already been seen seven times; counts the others. */
    override fun pruneMap(y: TrackedSet) {
        val sieve = second as Sieve
        sieve.clear()
        val map = y.backing as MapHolder
        val keysArr = map.keys
        val hashesArr = map.hashes
        var i = map.head
        var nextIdx: Int
        while (i != Int.MAX_VALUE) {
            // Each hashes entry keeps the index of the next element in bits 31 and up, and
            // Int.MAX_VALUE ends the walk. A word whose upper bits hold 5 continues at index 5.
            // The next index is read before y.remove(k), so removing the current element does not
            // break the walk.
            nextIdx = (hashesArr[i] shr 31 and 0x7fffffffL).toInt()
            val k = keysArr[i]
            val key = (first as Mapper).map(k)
            val idx = sieve.findIndex(key)
            var cnt = if (idx >= 0) sieve.counts[idx] else 0
            // Counts go by mapped key, so elements that map to the same key share one count. The
            // first seven of them are kept and counted, and the eighth and every later one are
            // removed.
            if (cnt == 7) {
                y.remove(k)
            } else {
                cnt++
                sieve.set(cnt, key)
            }
            i = nextIdx
        }
    }

    override fun sameValue(existing: Any?, candidate: Any?): Boolean {
        val mapper = first as Mapper
        val k1 = mapper.map(existing)
        val k2 = mapper.map(candidate)
        // Two values count as equal when they map to the same key.
        return k1 == k2
    }

    // ===== Request tracing =====
    override fun wrapRequest(request: Request): TraceContext? {
        val delegate = second as TaskDispatcher
        val getter = KeyedFunction(22)
        val result: ExtractedContext? = (delegate.extractor as ContextExtractor).extract(request, getter)
        return if (result != null) SpanContextAdapter(result) else null
    }

    override fun dispatchRequest(identifier: TraceContext, value: Request.Builder, function: Function3<*, *, *>) {
        // Contexts this tracer did not create are logged and not injected.
        if (identifier !is SpanContextAdapter) {
            val holder = first as ErrorLogger
            val msgLambda = MultiSourceLambda(this, identifier)
            ErrorReportConfig.log(holder, 5, ActorType.USER, msgLambda, null, null, 0x38)
            return
        }
        val service = second as TaskDispatcher
        val delegate = identifier.delegate
        val lambda = SetterAdapter(function)
        // Only local spans are injected. The trace is touched first.
        val taskHolder = delegate as? ExportableHolder ?: return
        taskHolder.trace.touch()
        (service.injector as ContextInjector).inject(taskHolder, value, lambda)
    }

    override fun setTag(resourceName: String): TraceSpanBuilder {
        val holder = first as ConfigHolder
        holder.resourceName = resourceName
        return this
    }

    override fun setUrl(context: TraceContext?): TraceSpanBuilder {
        // Other context types are ignored. Both setters return this for chaining.
        if (context is SpanContextAdapter) {
            val holder = first as ConfigHolder
            holder.parent = context.delegate
        }
        return this
    }

    @Suppress("UNCHECKED_CAST")
    override fun start(): TraceSpan {
        val holder = first as ConfigHolder
        val urlSource = holder.parent as ParentContext?
        if (urlSource is ExtractedContext) {
            var urlList = urlSource.links as List<Any?>?
            if (urlList == null) {
                urlList = Collections.EMPTY_LIST as List<Any?>
            }
            if (!urlList.isEmpty()) {
                if ((holder.links as ArrayList<Any?>?) == null) {
                    holder.links = ArrayList<Any?>()
                }
                (holder.links as ArrayList<Any?>).addAll(urlList)
            }
        }
        // The start time is taken before the parent is resolved.
        val startTime = (holder.tracer as SpanTracer).idGenerator.currentTimeNanos()
        val parent = holder.parent as ParentContext?
        if (parent == null) {
            // fails when no scope state is available
            (holder.tracer as SpanTracer).scopeManager.stateProvider.get() as ScopeState
        }
        val spanId: Long
        val tags: PropagationTags?
        val samplingDecision: Any?
        val traceId: TraceId?
        val trace: TraceBuffer
        val propagation: Any?
        val extraTags: Map<*, *>?
        val priority: Int
        val serviceTags: Map<*, *>?
        val parentLinks: Any?
        val baggage: Map<*, *>?
        val serviceName: String?
        val resourceName: CharSequence?
        if (parent is ExportableHolder) {
            traceId = parent.traceId
            spanId = parent.spanId
            baggage = parent.baggage
            trace = parent.trace
            serviceName = parent.serviceName
            if ((holder.serviceName as String?) == null) {
                holder.serviceName = serviceName
            }
            parentLinks = parent.parentLinks
            samplingDecision = parent.samplingDecision
            propagation = parent.propagation
            tags = (holder.tracer as SpanTracer).tagsFactory.create(null, null, null)
            extraTags = null
            priority = -128
            serviceTags = null
            resourceName = null
        } else {
            val startNanos: Long
            if (parent is PropagatedContext) {
                traceId = parent.traceId
                spanId = parent.spanId
                priority = parent.samplingPriority
                startNanos = parent.endToEndStart
                tags = parent.propagationTags
            } else if (parent != null) {
                // A parent carrying the zero trace id gets a freshly generated one instead.
                traceId = if (parent.traceId() === TraceId.zero) {
                    (holder.tracer as SpanTracer).idGenerator.nextTraceId()
                } else {
                    parent.traceId()
                }
                spanId = parent.spanId()
                priority = parent.samplingPriority()
                tags = (holder.tracer as SpanTracer).tagsFactory.create(null, null, null)
                startNanos = 0L
            } else {
                traceId = (holder.tracer as SpanTracer).idGenerator.nextTraceId()
                tags = (holder.tracer as SpanTracer).tagsFactory.create(null, null, null)
                spanId = 0L
                priority = -128
                startNanos = 0L
            }
            val traceSettings: TraceSettings?
            if (parent is ExtractedContext) {
                traceSettings = parent.traceSettings
                extraTags = parent.tags
                resourceName = parent.resourceName
                baggage = parent.baggage
            } else {
                resourceName = holder.resourceName as String?
                extraTags = null
                baggage = null
                traceSettings = null
            }
            val tracer = holder.tracer as SpanTracer
            serviceTags = tracer.serviceTags
            val factory = tracer.traceFactory
            trace = TraceBuffer(
                factory.tracer as SpanTracer, traceId, factory.writer as SpanWriter,
                factory.sampler as Sampler, traceSettings, factory.settings
            )
            // A propagated end-to-end start applies only while the trace start is still 0.
            if (startNanos > 0L) {
                TraceBuffer.startTimeUpdater.compareAndSet(trace, 0L, startNanos)
            }
            parentLinks = null
            propagation = null
            serviceName = null
            samplingDecision = null
        }
        if (parent != null && parent.origin() != null) {
            parent.origin()!!
        }
        // Without a tracer-level override, the service name comes from the trace's root span, or
        // null if there is none. The tracer default then fills it.
        if (!(holder.tracer as SpanTracer).serviceOverride) {
            val root = trace.rootSpan
            holder.serviceName = if (root != null) root.span.serviceName else null
        }
        if ((holder.serviceName as String?) == null) {
            holder.serviceName = (holder.tracer as SpanTracer).serviceName
        }
        // Sized for every tag source added below. The null addTags call contributes 0.
        val tagCount = (holder.tracer as SpanTracer).defaultTags.size + 0 +
            (if (extraTags == null) 0 else extraTags.size) +
            (if (serviceTags == null) 0 else serviceTags.size)
        val tracer = holder.tracer as SpanTracer
        val span = ExportableHolder(
            traceId, startTime, spanId, serviceName, holder.serviceName as String?, "okhttp.request",
            priority, resourceName, baggage, tagCount, trace, parentLinks, samplingDecision, propagation,
            tracer.tagInterceptor, tags, tracer.recordingConfig
        )
        span.addTags((holder.tracer as SpanTracer).defaultTags)
        span.addTags(null)
        span.addTags(extraTags)
        span.addTags(serviceTags)
        val links = holder.links as ArrayList<Any?>?
        val logger = (holder.host as SpanTracer).logger
        val localSpan = LocalSpan(span, links, logger)
        val writer = trace.writer
        val rootSpanUpdater = TraceBuffer.rootSpanUpdater
        // the first span registered on a trace becomes its root
        while (!rootSpanUpdater.compareAndSet(trace, null, localSpan) && rootSpanUpdater.get(trace) == null) {
        }
        // The pending count is raised before the span is queued, so a scheduled write never sees
        // the span without it being counted.
        TraceBuffer.pendingCountUpdater.incrementAndGet(trace)
        if (writer.isActive()) {
            trace.pendingSpans.addFirst(localSpan)
            // Only the 0 to 1 transition schedules the trace, so it is handed to the writer once,
            // stamped with the start time of the span that made the transition.
            if (TraceBuffer.stateUpdater.compareAndSet(trace, 0, 1)) {
                TraceBuffer.timestampUpdater.set(trace, localSpan.startTime)
                writer.schedule(trace)
            }
        }
        // Only the root span triggers the tracer's root-started hook.
        if (localSpan.span.trace.rootSpan!!.equals(localSpan)) {
            (holder.host as SpanTracer).onRootSpanStarted(localSpan)
            if (localSpan.span.trace.rootSpan == null) {
                val owner = localSpan.owner
                val ownerLogger = owner.first as ErrorLogger
                val message = LogTask(owner, "Span {} has no associated local root span", localSpan, 1)
                (ownerLogger as ConfigHolder).log(4, ActorType.USER, message, null, false, null)
            }
        }
        return SpanBuilderResult(localSpan, second as SpanLogger)
    }

    // ===== Logging =====
    override fun logInternal(s1: String, vararg args: Any?) {
        val logger = first as ErrorLogger
        val message = androidx.credentials.playservices.controllers.miretra.createpublickeycredential.a_2(
            this, s1, args, 21)
        (logger as ConfigHolder).log(4, ActorType.USER, message, null, false, null)
    }

    fun logMaintainer(msg: Any?, category: String) {
        val holder = first as ErrorLogger
        val message = LogTask(this, category, msg, 0)
        (holder as ConfigHolder).log(2, ActorType.MAINTAINER, message, null, false, null)
    }

    // ===== Time values =====
    override fun getLongFromDelegate(): Long =
        (first as SpanSupplier).apply((second as Supplier).getLongFromDelegate()) as Long

    override fun getLongFromDelegateAlt(): Long =
        (first as SpanSupplier).apply((second as Supplier).getLongFromDelegateAlt()) as Long

    override fun isEnabled(): Boolean = true

    // ===== Variant fetch callbacks =====
    override fun onFailure(call: Call, e: IOException) {
        (second as DataSink).onError(e)
    }

    override fun onResponse(call: Call, response: Response) {
        val sink = second as DataSink
        try {
            val message = "Received fetch variants response: $response"
            // Logs only when the configured level's ordinal is 4 or higher.
            if (4 <= EnumInts.ordinal(VariantLogger.level)) {
                val logger = VariantLogger.instance
                if (logger != null) {
                    logger.log(message)
                }
            }
            // A non-success response becomes a FetchException carrying response.d. Parse failures,
            // and an exception from onResult itself, also reach onError.
            if (!response.q) {
                throw FetchException(response.d, "fetch error response: $response")
            }
            sink.onResult(MultiTypeHolder.parseResponse(first as MultiTypeHolder, response))
        } catch (ex: Exception) {
            sink.onError(ex)
        }
    }

    // ===== Source data callbacks =====
    override fun onDataReady(data: Any?) {
        val holder = second as DataFetchTask
        val holder2 = first as DataHolder
        val fetchCall = holder.loadData
        // Ignores callbacks from a load that is no longer the current one.
        if (fetchCall != null && fetchCall === holder2) {
            val cacheable = holder.helper.cacheStrategy
            // Cacheable non-null data is stored and the job rescheduled instead of being delivered
            // now.
            if (data != null && cacheable.isDataCacheable(holder2.fetcher.dataSource())) {
                holder.dataToCache = data
                holder.callback.reschedule()
                return
            }
            val fetcher = holder2.fetcher
            holder.callback.onFetcherReady(holder2.sourceKey, data, fetcher, fetcher.dataSource(), holder.originalKey)
        }
    }

    override fun onLoadFailed(e: Exception) {
        val holder = second as DataFetchTask
        val holder2 = first as DataHolder
        val fetchCall = holder.loadData
        if (fetchCall != null && fetchCall === holder2) {
            val fetcher = holder2.fetcher
            holder.callback.onFetcherFailed(holder.originalKey, e, fetcher, fetcher.dataSource())
        }
    }

    // ===== Encoder buffer callbacks =====
    override fun onFailure(t: Throwable) {
        val host = (second as ListenerHolder).encoder
        // The buffer leaves the pending set on both outcomes. Codec exceptions are reported with
        // code 1, all others with 0.
        host.pendingBuffers.remove(first as InputBuffer)
        if (t is MediaCodec.CodecException) {
            host.reportError(1, t.message, t)
            return
        }
        host.reportError(0, t.message, t)
    }

    override fun onSuccess(result: Any?) {
        (second as ListenerHolder).encoder.pendingBuffers.remove(first as InputBuffer)
    }

    // ===== Action mode callback wrapper =====
    override fun onCreateActionMode(mode: ActionModeHandle, menu: Menu): Boolean {
        val callback = first as ActionModeCallback
        return callback.onCreateActionMode(mode, menu)
    }

    override fun onPrepareActionMode(mode: ActionModeHandle, menu: Menu): Boolean {
        val decorView: View = (second as androidx.appcompat.app.b_2).A
        // Insets are requested before the wrapped callback prepares the menu.
        decorView.requestApplyInsets()
        val callback = first as ActionModeCallback
        return callback.onPrepareActionMode(mode, menu)
    }

    override fun onActionItemClicked(mode: ActionModeHandle, item: MenuItem): Boolean {
        val callback = first as ActionModeCallback
        return callback.onActionItemClicked(mode, item)
    }

    override fun onDestroyActionMode(mode: ActionModeHandle) {
        (first as ActionModeCallback).onDestroyActionMode(mode)
        val delegate = second as androidx.appcompat.app.b_2
        // Drops the pending callback before the mode is torn down.
        if (delegate.w != null) {
            delegate.l_3.decorView.removeCallbacks(delegate.x)
        }
        if (delegate.v != null) {
            val running = delegate.y
            // The previous animator is cancelled before the fade replaces it.
            if (running != null) {
                running.cancel()
            }
            // fade the action mode view out
            val animator = ViewAnimations.animate(delegate.v)
            animator.alpha(0.0f)
            delegate.y = animator
            animator.setListener(ActionModeAnimatorListener(this, 2))
        }
        (delegate.n as ActionModeHost).onSupportActionModeFinished(delegate.u)
        // Cleared only after the host has been told the mode finished.
        delegate.u = null
        val view: View = delegate.A
        view.requestApplyInsets()
        delegate.K()
    }
}
