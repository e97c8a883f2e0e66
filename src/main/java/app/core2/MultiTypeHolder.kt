/*
 * Packs many unrelated helpers into one open class. Each constructor fixes an integer type code
 * and fills the untyped slots first, second and third with the objects that type's methods later
 * cast back out. A caller must use only the methods that match the constructor it used, because
 * each method casts the slots to the layout it expects and fails at the cast otherwise. Several
 * types form small protocols. The recorder overrides append codes to an OpBuffer that applyChanges
 * replays in order, addValue builds a chain of type-26 nodes that toString walks, and getOrLoad,
 * getCached and putEntry share two stores behind one CacheLock.
 */
@file:Suppress("UNCHECKED_CAST")

package app.core2

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.util.TypedValue
import android.view.Surface
import android.view.View
import app.analytics.AnalyticsLogger
import app.cache.CacheEntry
import app.cache.CacheKey
import app.cache.CacheRequest
import app.cache.StateHolder
import app.callbacks4.BundleListener
import app.callbacks4.KeyedBundleListener
import app.camera.CameraOperationException
import app.camera.DynamicRange
import app.camera.core.CameraDetails
import app.collection.BoundedCache
import app.collection.ObjectMap
import app.collection.OpBuffer
import app.collection.ResultHolder
import app.colors.ColorLoader
import app.completer.ResultWrapper
import app.concurrent.FutureListener
import app.concurrent.FutureUtils
import app.decode.DecodeOptions
import app.coroutines.CoroutineJob
import app.encoder.EncoderInfoFinder
import app.encoding.Codec
import app.encoding.Encoder
import app.encoding.EncodingException
import app.engine.EngineCallbacks
import app.engine.Manager
import app.engine.ManagerHolder
import app.engine.Ref
import app.engine.ReferenceThreadFactory
import app.engine.UnregisteredRef
import app.factory.Factory
import app.factory.Poolable
import app.factory.Resetter
import app.fonts.FontLoader
import app.geometry.Bounds
import app.keys.ResourceKey
import app.layout.measure.MeasurePass
import app.layout.measure.MeasureResult
import app.layout.widgets.LayoutContainer
import app.layout.RenderConfig
import app.lifecycle.EventDispatchTask
import app.lifecycle.StateEvent
import app.lifecycle.StateOwner
import app.lifecycle.StateRegistry
import app.location.LocationState
import app.logging.Logger
import app.markers.Marker
import app.options.RequestOptions
import app.playback.StateSource
import app.playback.StateValue
import app.pool.ObjectPool
import app.pool.SimplePool
import app.ranges.DynamicRanges
import app.runtime.Activatable
import app.runtime.ApplyOperationException
import app.runtime.ChangeApplier
import app.runtime.ObservableValue
import app.runtime.RuntimeErrors
import app.runtime.ScopeOwner
import app.sets.NodeSet
import app.snapshot.MainThreadId
import app.snapshot.ScopeCounter
import app.snapshot.ScopeMap
import app.snapshot.ThreadIds
import app.network.ThreadLocalMap
import app.state.StateUtilsHolder
import app.streams.StreamWriter
import app.support.Checks
import app.support.DrawableLoader
import app.support.Flows
import app.svg.NamedNode
import app.svg.ParentNode
import app.svg.RootNode
import app.sync.CacheLock
import app.tasks.CapturingLambda
import app.tree.NodeApplier
import app.video.Quality
import app.video.QualityProfiles
import app.video.VideoCapabilities
import app.views.ViewLambda
import app.viewstate.ViewState
import app.widget.DrawableManager
import app.widget.FontCallback
import app.workers.HolderTask
import com.google.common.util.concurrent.ListenableFuture
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

// Shared holder; what the three slots hold depends on [type].
open class MultiTypeHolder : UploadCallback, ChangeApplier, ObjectPool, VideoCapabilities, FutureListener,
    BundleListener, KeyedBundleListener {
    /**
     * Fixed at construction and never changed; toString branches on it and gives custom text only
     * for 11 and 27.
     */
    @JvmField
    val type: Int

    /**
     * What the three slots hold is set per constructor below; for example, first is the entry name
     * in a type-26 chain node and the OpBuffer for type 4.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Leaves all three slots null and ignores value. Type-26 nodes from this constructor form the
     * chain used by addValue and toString, where first is the entry name, second the value and
     * third the next node.
     */
    constructor(type: Int, value: Boolean) {
        this.type = type
    }

    /**
     * Type 28 keeps the context and a styled TypedArray; the getters below read resources through
     * them and recycle() releases the array.
     */
    constructor(context: Context, attributes: TypedArray) {
        this.type = 28
        this.first = context
        this.second = attributes
    }

    /**
     * Type 12: third gets a fresh LocationState, beside the context and location manager.
     */
    constructor(context: Context, locationManager: LocationManager) {
        this.type = 12
        this.third = LocationState()
        this.first = context
        this.second = locationManager
    }

    /**
     * Type 2 keeps the argument range, the per-argument type lists and the method; no method here
     * reads them.
     */
    constructor(argumentRange: IntRange, argumentTypes: Array<List<*>>?, method: Method?) {
        this.type = 2
        this.first = argumentRange
        this.second = argumentTypes
        this.third = method
    }

    /**
     * Type 8 pairs a job with a three-argument block and starts third at Marker.EMPTY.
     */
    constructor(job: CoroutineJob, block: Function3<*, *, *, *>) {
        this.type = 8
        this.first = job
        this.second = block
        this.third = Marker.EMPTY
    }

    /**
     * Type 18: third captures state.value now, and isStable later compares the current value to it
     * by identity.
     */
    constructor(state: StateHolder, parent: MultiTypeHolder?) {
        this.type = 18
        this.first = state
        this.second = parent
        this.third = state.value
    }

    /**
     * Type 15: the description goes into the cancellation message of onFailure, and onSuccess
     * hands the future in second on to the completer in third.
     */
    constructor(future: ListenableFuture<*>?, completer: ResultWrapper?, description: String?) {
        this.type = 15
        this.second = future
        this.third = completer
        this.first = description
    }

    /**
     * Rotates the arguments: arg0 lands in third, arg1 in first and arg2 in second. The
     * five-argument form below keeps them in order instead.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, type: Int) {
        this.type = type
        this.first = arg1
        this.second = arg2
        this.third = arg0
    }

    /**
     * Stores the arguments in order and ignores value.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, value: Boolean, type: Int) {
        this.type = type
        this.first = arg0
        this.second = arg1
        this.third = arg2
    }

    /**
     * Type 27 starts with an empty sentinel node as both head (second) and tail (third), so the
     * first addValue links straight after the head.
     */
    constructor(name: String?) {
        this.type = 27
        val head = MultiTypeHolder(26, false)
        this.second = head
        this.third = head
        this.first = name
    }

    /**
     * Type 3 sets up a counter starting at 0, a scope map and a lambda that captures this holder
     * and the owner.
     */
    constructor(owner: ScopeOwner?) {
        this.type = 3
        this.first = ScopeCounter(0)
        this.second = ScopeMap()
        this.third = CapturingLambda(4, this, owner)
    }

    /**
     * Type 14: third starts null and postDispatch keeps the latest dispatch task there; the
     * handler posts to the main looper.
     */
    constructor(owner: StateOwner?) {
        this.type = 14
        this.first = StateRegistry(owner, true)
        this.second = Handler(Looper.getMainLooper())
    }

    /**
     * Type 11: the quality profiles sit behind a default, synchronized lazy, so the finder lambda
     * runs once, on the first call to getResolution, getSupportedQualities or
     * getSupportedDynamicRanges.
     */
    constructor(mime: String, cameraInfo: CameraDetails, videoEncoderInfoFinder: EncoderInfoFinder) {
        this.type = 11
        this.first = mime
        this.second = cameraInfo
        this.third = lazy(CapturingLambda(14, videoEncoderInfoFinder, this))
    }

    /**
     * Type 13 keeps the source, a buffered flow created with 1 and a state flow seeded with
     * StateValue.INITIAL.
     */
    constructor(source: StateSource?) {
        this.type = 13
        val initial = StateValue.INITIAL
        this.first = source
        this.second = Flows.createBuffered(1)
        this.third = Flows.createState(initial)
    }

    /**
     * Type 24: second is a private lock object for onBundleReceived, and third holds a latch only
     * while that method waits.
     */
    constructor(logger: AnalyticsLogger?) {
        this.type = 24
        this.second = Any()
        this.first = logger
    }

    /**
     * Type 10: the lazy in second uses LazyThreadSafetyMode.NONE, so it is not guarded and must be
     * first read from a single thread.
     */
    constructor(view: View?) {
        this.type = 10
        this.first = view
        this.second = lazy(LazyThreadSafetyMode.NONE, ViewLambda(this, 12))
        this.third = ViewState(view)
    }

    /**
     * Type 6: first is the reusable list that updateMatchConstraints refills, second the
     * MeasureResult that measureChild reuses on every call, and third the root that remeasure lays
     * out.
     */
    constructor(container: LayoutContainer?) {
        this.type = 6
        this.first = ArrayList<Any?>()
        this.second = MeasureResult()
        this.third = container
    }

    /**
     * Chooses the slot layout from the type code alone; any code without its own branch gets the
     * cache layout.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            17 -> {
                this.first = ObjectMap()
            }
            19 -> {
                this.first = WeakHashMap<Any?, Any?>()
                this.second = WeakHashMap<Any?, Any?>()
                this.third = WeakHashMap<Any?, Any?>()
            }
            20 -> {
                val newSingleThreadExecutor = Executors.newSingleThreadExecutor(ReferenceThreadFactory(0))
                this.first = HashMap<Any?, Any?>()
                this.second = ReferenceQueue<Any?>()

                // Must run after the map and the queue above are assigned.
                newSingleThreadExecutor.execute(HolderTask(this, 20))
            }
            // Type 25, used by getThreadLocal and setThreadLocal: the main thread's value lives in
            // third, other threads' values sit in the map held by the AtomicReference, and second
            // is the writers' lock.
            25 -> {
                this.first = AtomicReference<Any?>(ThreadIds.EMPTY)
                this.second = Any()
            }
            else -> {
                // Cache layout: non-null results go to the BoundedCache built with 16, null
                // results to the ObjectMap, and the CacheLock guards both.
                this.first = BoundedCache(16)
                this.second = ObjectMap()
                this.third = CacheLock()
            }
        }
    }

    /**
     * Type 4 records tree edits: int codes and arguments go to the OpBuffer, object arguments to
     * the ResultHolder, and applyChanges replays both.
     */
    constructor(value: Any?) {
        this.type = 4
        this.first = OpBuffer()
        this.second = ResultHolder()
        this.third = value
    }

    /**
     * Type 23 stores the manager in third, the options in second and the callbacks in first.
     */
    constructor(manager: Manager?, options: DecodeOptions?, callbacks: EngineCallbacks?) {
        this.type = 23
        this.third = manager
        this.second = options
        this.first = callbacks
    }

    /**
     * Returns null when the attribute has no font resource id (0) or the context is restricted;
     * otherwise it loads through FontLoader with the reused TypedValue.
     */
    fun loadFontResource(index: Int, style: Int, cachePair: FontCallback?): Typeface? {
        val font = (this.second as TypedArray).getResourceId(index, 0)
        if (font != 0) {
            // Created on the first call and kept in third, so later loads reuse one TypedValue.
            if (this.third as TypedValue? == null) {
                this.third = TypedValue()
            }
            val context = this.first as Context
            val tv = this.third as TypedValue
            if (!context.isRestricted) {
                return FontLoader.loadFont(context, font, tv, style, cachePair, true, false)
            }
        }
        return null
    }

    /**
     * Walks up the parent chain and returns true as soon as any link's observed value is no longer
     * the same instance it captured. It returns false when every link up to one with no parent is
     * unchanged; for example, an unchanged link with a null parent gives false.
     */
    fun isStable(): Boolean {
        if ((this.first as ObservableValue).value === this.third) {
            val parent = this.second as MultiTypeHolder?
            if (parent == null || !parent.isStable()) {
                return false
            }
        }
        return true
    }

    /**
     * Copies the container's behaviours, current size and widthUsed (as measureStrategy) into the
     * shared MeasureResult, lets the pass measure, writes the results back, and reports whether a
     * solver pass is needed.
     */
    fun measureChild(
        widthUsed: Int,
        container: RenderConfig,
        adapter: MeasurePass
    ): Boolean {
        val actResults: MeasureResult = this.second as MeasureResult
        val dims = container.dimensionBehaviors
        val dimTypes = container.matchConstraintModes
        actResults.horizontalBehavior = dims[0]
        actResults.verticalBehavior = dims[1]
        actResults.horizontalDimension = container.currentWidth()
        actResults.verticalDimension = container.currentHeight()
        actResults.needsSolverPass = false
        actResults.measureStrategy = widthUsed
        // When a behaviour is 3, dimensionRatio is positive and the matching constraint mode is 4,
        // the behaviour handed to the pass becomes 1; every other combination passes through
        // unchanged.
        val horizontalBehaviorMeasurable = actResults.horizontalBehavior == 3
        val verticalBehaviorMeasurable = actResults.verticalBehavior == 3
        val horizontalDimensionKnown =
            horizontalBehaviorMeasurable && container.dimensionRatio > 0.0f
        val verticalDimensionKnown =
            verticalBehaviorMeasurable && container.dimensionRatio > 0.0f
        if (horizontalDimensionKnown && dimTypes[0] == 4) {
            actResults.horizontalBehavior = 1
        }
        if (verticalDimensionKnown && dimTypes[1] == 4) {
            actResults.verticalBehavior = 1
        }
        // The pass fills the measured fields, which are then applied to the container in the order
        // width, height, baseline flag, baseline.
        adapter.measure(container, actResults)
        container.applyWidth(actResults.measuredWidth)
        container.applyHeight(actResults.measuredHeight)
        container.hasBaseline = actResults.measuredHasBaseline
        container.applyBaseline(actResults.measuredBaseline)
        // Resets the strategy so the reused result does not carry widthUsed into the next call.
        actResults.measureStrategy = 0
        return actResults.needsSolverPass
    }

    // Replays the recorded operations onto the applier.
    fun applyChanges(applier: NodeApplier, composer: StateUtilsHolder) {
        // Uses two cursors: index walks the int stream of codes and int arguments, and argIndex
        // walks the object arguments in the ResultHolder.
        val holder = this.first as OpBuffer
        val assocCount = holder.size
        val resultHolder = this.second as ResultHolder
        val deactivated = ResultHolder()
        var index = 0
        try {
            var argIndex = 0
            try {
                while (index < assocCount) {
                    // Codes match the recorders: up 0, down 1, remove 2, move 3, 4 clear,
                    // insertTopDown 5, insertBottomUp 6, applyBlock 7 and reuse 8. For example,
                    // remove(2, 3) recorded [2, 2, 3], and here that reads code 2, then index 2
                    // and count 3.
                    when (holder.get(index++)) {
                        0 -> applier.up()
                        1 -> applier.down(resultHolder.get(argIndex++))
                        2 -> applier.remove(holder.get(index++), holder.get(index++))
                        3 -> applier.move(holder.get(index++), holder.get(index++), holder.get(index++))
                        4 -> applier.clear()
                        5 -> applier.insertTopDown(holder.get(index++), resultHolder.get(argIndex++))
                        6 -> applier.insertBottomUp(holder.get(index++), resultHolder.get(argIndex++))
                        // applyBlock stored the block before the value, so they are read back in
                        // that order and the block runs with the applier's current node as
                        // receiver.
                        7 -> {
                            val block = resultHolder.get(argIndex++) as Any?.(Any?) -> Unit
                            val value = resultHolder.get(argIndex++)
                            block.invoke(applier.currentNode(), value)
                        }
                        // The current node is deactivated only when it is Activatable and tracked
                        // by the composer, but every node reused here goes into the deactivated
                        // list passed on if a later step fails.
                        8 -> {
                            val addPopped = applier.current
                            if (addPopped is Activatable) {
                                if ((composer.trackedNodes as NodeSet).contains(addPopped)) {
                                    addPopped.onDeactivate()
                                }
                            }
                            deactivated.add(addPopped)
                            applier.reuse()
                        }
                    }
                }
                // Every recorded object argument must have been consumed; a leftover means the int
                // and object streams are out of step.
                if (argIndex != resultHolder.size) {
                    RuntimeErrors.raise("Applier operation size mismatch")
                }
                // Both buffers are emptied only after a full replay, so the holder can record the
                // next batch.
                resultHolder.clear()
                holder.size = 0
            } catch (e: Exception) {
                // index - 1 is the last int position read when the failure happened, which may be
                // an argument rather than the code.
                throw ApplyOperationException(resultHolder, deactivated, holder, index - 1, e)
            }
        } finally {
            // Runs whether the replay succeeds or throws.
            applier.onEndChanges()
        }
    }

    /**
     * Runs any task still pending on the calling thread first, so the earlier event is dispatched
     * before the new one, then posts the new task at the front of the main queue and keeps it in
     * third.
     */
    fun postDispatch(event: StateEvent?) {
        val pending = this.third as EventDispatchTask?
        pending?.run()
        val task = EventDispatchTask(this.first as StateRegistry, event)
        this.third = task
        (this.second as Handler).postAtFrontOfQueue(task)
    }

    /**
     * Releases the type-28 TypedArray; the attribute getters must not be called afterwards.
     */
    fun recycle() {
        (this.second as TypedArray).recycle()
    }

    /**
     * Opens the latch that onBundleReceived waits on, but only for the name "_ae" and only while a
     * wait is in progress; otherwise third is null and nothing happens.
     */
    override fun onKeyedBundleReceived(
        bundle: Bundle?,
        name: String?
    ) {
        val latch = this.third as CountDownLatch?
        if (latch != null && "_ae" == name) {
            latch.countDown()
        }
    }

    /**
     * Strips matching outer quotes and unescapes them, then resolves "#name" against the root and
     * its tree. For example, "'#a'" becomes "#a" and then "a". Anything without a leading # after
     * that, or a bare "#", returns null.
     */
    fun lookupReference(name: String?): NamedNode? {
        var processedName = name
        if (processedName != null) {
            if (processedName.startsWith("\"") && processedName.endsWith("\"")) {
                processedName = processedName.substring(1, processedName.length - 1).replace("\\\"", "\"")
            } else if (processedName.startsWith("'") && processedName.endsWith("'")) {
                processedName = processedName.substring(1, processedName.length - 1).replace("\\'", "'")
            }
            // Removes backslash-newline pairs and turns backslash-A into a newline.
            processedName = processedName.replace("\\\n", "").replace("\\A", "\n")
            if (processedName.length > 1 && processedName.startsWith("#")) {
                processedName = processedName.substring(1)
                val nodeMap = this.third as HashMap<String, NamedNode?>
                if (processedName.isNotEmpty()) {
                    if (processedName == (this.first as RootNode).name) {
                        return this.first as RootNode
                    }
                    // Misses are cached too (found may be null), so a name that failed once
                    // returns null without another tree search. The root's own name is checked
                    // before the cache and is never stored.
                    if (nodeMap.containsKey(processedName)) {
                        return nodeMap[processedName]
                    }
                    val found = findNamedNode(this.first as RootNode, processedName)
                    nodeMap[processedName] = found
                    return found
                }
            }
        }
        return null
    }

    /**
     * Checks the bounded cache and then the null-result map under the lock; a cached entry's value
     * is returned even when it is null.
     */
    suspend fun getOrLoad(request: CacheRequest, options: RequestOptions, loader: suspend () -> Any?): Any? {
        val key = CacheKey(request)
        synchronized(this.third as CacheLock) {
            val entry = (this.first as BoundedCache).get(key) as CacheEntry?
                ?: (this.second as ObjectMap).get(key) as CacheEntry?
            if (entry != null) {
                return entry.value
            }
        }
        // The suspending loader runs outside the lock, so two callers that miss the same key may
        // both run it.
        val value = loader()
        synchronized(this.third as CacheLock) {
            // Null results go to the ObjectMap and non-null results to the BoundedCache, the same
            // rule putEntry follows.
            if (value == null) {
                (this.second as ObjectMap).put(key, CacheEntry(null))
            } else {
                (this.first as BoundedCache).put(key, CacheEntry(value))
            }
        }
        return value
    }

    /**
     * The main thread writes third with no lock. Other threads take the lock in second and either
     * overwrite their slot in the current map or swap in the map returned by withValue.
     */
    fun setThreadLocal(value: Any?) {
        val threadId = ThreadIds.currentThreadId()
        if (threadId == MainThreadId.VALUE) {
            this.third = value
            return
        }
        // Only writers lock; getThreadLocal reads the current map through the AtomicReference
        // without locking.
        synchronized(this.second!!) {
            val tmp = this.first as AtomicReference<Any?>
            val tmpValue = tmp.get() as ThreadLocalMap
            val pos = tmpValue.indexOf(threadId)
            if (pos >= 0) {
                tmpValue.values[pos] = value
                return
            }
            tmp.set(tmpValue.withValue(value, threadId))
        }
    }

    /**
     * Saves the minimums, zeroes them while width and height are applied, then restores them,
     * raising negative values to 0; for example, a saved minWidth of -5 comes back as 0.
     */
    fun remeasure(container: LayoutContainer, measureLevel: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.applyWidth(width)
        container.applyHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        // Lays out the root kept in third at the given measure level, not the container passed in.
        val root = this.third as LayoutContainer
        root.measureLevel = measureLevel
        root.layout()
    }

    /**
     * Rebuilds the list of children whose horizontal or vertical behaviour is 3, then marks the
     * container's graph dirty.
     */
    fun updateMatchConstraints(container: LayoutContainer) {
        val widgets = this.first as ArrayList<Any?>
        widgets.clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as RenderConfig
            val behaviors = widget.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                widgets.add(widget)
            }
        }
        container.graph.dirty = true
    }

    /**
     * Appends a node after the current tail (third) and makes it the new tail, so entries keep
     * insertion order.
     */
    fun addValue(value: Any?, name: String?) {
        val entry = MultiTypeHolder(26, false)
        (this.third as MultiTypeHolder).third = entry
        this.third = entry
        entry.second = value
        entry.first = name
    }

    /**
     * Reading the lazy here can trigger the one-time profile lookup.
     */
    override fun getSupportedDynamicRanges(): Set<*> {
        return ((this.third as Lazy<*>).value as QualityProfiles).dynamicRanges
    }

    /**
     * Handles the result of one batch upload. Success means status 200 or 204 with no error: the
     * batch is deleted, then either the app's pending uploads start at once (when the network is
     * connected) or the next upload is scheduled.
     */
    override fun onUploadComplete(
        appId: String?,
        status: Int,
        error: Throwable?,
        response: ByteArray?,
        headers: Map<*, *>?
    ) {
        val batchId = (this.second as UploadBatch).id
        val manager = this.third as MeasurementManager
        val uploadAppId = this.first as String?
        manager.scheduler().checkOnWorkerThread()
        manager.checkInitialized()
        try {
            val body = response ?: ByteArray(0)
            if ((status == 200 || status == 204) && error == null) {
                val store = manager.store
                MeasurementManager.ensureInitialized(store)
                store.deleteBatch(batchId)
                manager.logger().verbose.logStatus(
                    uploadAppId,
                    status,
                    "Successfully uploaded batch from upload queue. appId, status"
                )
                val network = manager.network
                MeasurementManager.ensureInitialized(network)
                if (network.isNetworkConnected()) {
                    val pendingStore = manager.store
                    MeasurementManager.ensureInitialized(pendingStore)
                    if (pendingStore.hasPendingUploads(uploadAppId)) {
                        manager.uploadPending(uploadAppId)
                        return
                    }
                }
                manager.scheduleNextUpload()
                return
            }
            // On failure, the body is decoded as UTF-8 and at most its first 32 characters are
            // logged when no error object exists; the batch is marked failed and retried by a
            // later schedule.
            val text = String(body, StandardCharsets.UTF_8)
            val snippet = text.substring(0, Math.min(32, text.length))
            manager.logger().warning.logFailure(
                "Network upload failed. Will retry later. appId, status, error",
                uploadAppId,
                status,
                if (error == null) snippet else error
            )
            val store = manager.store
            MeasurementManager.ensureInitialized(store)
            store.markBatchFailed(batchId)
            manager.scheduleNextUpload()
        } finally {
            // Runs on every path, including the early returns above, so the uploading flag is
            // always cleared.
            manager.uploading = false
            manager.finishUpload()
        }
    }

    /**
     * Records code 5 and the index as ints and the node as an object argument; applyChanges reads
     * them back in that order.
     */
    override fun insertTopDown(index: Int, node: Any?) {
        val holder = this.first as OpBuffer
        holder.add(5)
        holder.add(index)
        (this.second as ResultHolder).add(node)
    }

    /**
     * Marks a Poolable as released, resets the instance, then returns whether the pool accepted
     * it.
     */
    override fun release(instance: Any?): Boolean {
        if (instance is Poolable) {
            instance.verifier().isReleased = true
        }
        (this.second as Resetter).reset(instance)
        return (this.third as SimplePool).release(instance)
    }

    override fun down(node: Any?) {
        (this.first as OpBuffer).add(1)
        (this.second as ResultHolder).add(node)
    }

    /**
     * Records only code 8; at replay the current node is the one reused.
     */
    override fun reuse() {
        (this.first as OpBuffer).add(8)
    }

    /**
     * Takes an instance from the pool or, when it is empty, creates one through the factory;
     * either way a Poolable comes back marked not released.
     */
    override fun acquire(): Any? {
        var instance = (this.third as SimplePool).acquire()
        if (instance == null) {
            instance = (this.first as Factory).create()
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + instance!!.javaClass)
            }
        }
        if (instance is Poolable) {
            instance.verifier().isReleased = false
        }
        return instance
    }

    /**
     * Records code 3 followed by from, to and count; there are no object arguments.
     */
    override fun move(from: Int, to: Int, count: Int) {
        val holder = this.first as OpBuffer
        holder.add(3)
        holder.add(from)
        holder.add(to)
        holder.add(count)
    }

    override fun remove(index: Int, count: Int) {
        val holder = this.first as OpBuffer
        holder.add(2)
        holder.add(index)
        holder.add(count)
    }

    /**
     * Returns null when the dynamic range is not among the profiles' ranges; otherwise it returns
     * the resolution mapped to the quality, which may also be null.
     */
    override fun getResolution(quality: Quality, dynamicRange: DynamicRange?): Size? {
        val profiles = this.third as Lazy<*>
        if (DynamicRanges.isSupported(dynamicRange, (profiles.value as QualityProfiles).dynamicRanges)) {
            return (profiles.value as QualityProfiles).resolutions.get(quality) as Size?
        }
        return null
    }

    override fun up() {
        (this.first as OpBuffer).add(0)
    }

    /**
     * Adds two object arguments per code 7, block first and then value.
     */
    override fun applyBlock(value: Any?, block: Function2<*, *, *>) {
        (this.first as OpBuffer).add(7)
        val resultHolder = this.second as ResultHolder
        resultHolder.add(block)
        resultHolder.add(value)
    }

    override fun insertBottomUp(index: Int, node: Any?) {
        val holder = this.first as OpBuffer
        holder.add(6)
        holder.add(index)
        (this.second as ResultHolder).add(node)
    }

    /**
     * Replay calls this in its finally block; here it does nothing.
     */
    override fun onEndChanges() {}

    /**
     * Returns the qualities that have a resolution, or an empty list for an unsupported range.
     */
    override fun getSupportedQualities(dynamicRange: DynamicRange?): List<*> {
        val profiles = this.third as Lazy<*>
        if (DynamicRanges.isSupported(dynamicRange, (profiles.value as QualityProfiles).dynamicRanges)) {
            return (profiles.value as QualityProfiles).resolutions.keys.toList()
        }
        return emptyList<Any?>()
    }

    /**
     * Only cancellation becomes an exception on the completer, wrapped with the description; any
     * other failure completes it with null.
     */
    override fun onFailure(failure: Throwable) {
        val completer = this.third as ResultWrapper
        if (failure is CancellationException) {
            Checks.requireState(
                null,
                completer.setException(CameraOperationException("${this.first as String?} cancelled.", failure))
            )
            return
        }
        completer.set(null)
    }

    /**
     * Forwards the outcome of the future in second to the completer in third.
     */
    override fun onSuccess(result: Any?) {
        val surface = result as Surface?
        FutureUtils.propagate(
            this.second as ListenableFuture<*>,
            this.third as ResultWrapper
        )
    }

    /**
     * Replaces any holder already under the key, clearing the old one's resource and reference.
     * The new holder is tied to the queue created by the type-20 constructor.
     */
    @Synchronized
    fun registerReference(key: ResourceKey, resource: UnregisteredRef) {
        val holder = ManagerHolder(key, resource, this.second as ReferenceQueue<Any?>)
        val existing = (this.first as HashMap<Any?, Any?>).put(key, holder) as ManagerHolder?
        if (existing != null) {
            existing.resource = null
            existing.clear()
        }
    }

    /**
     * Holds the lock in second for the whole exchange, so only one event waits at a time. Each
     * call waits at most 500 ms for onKeyedBundleReceived.
     */
    override fun onBundleReceived(bundle: Bundle?) {
        synchronized(this.second!!) {
            val logger = Logger.DEFAULT
            logger.debug("Logging event _ae to Firebase Analytics with params " + bundle)
            // The latch must exist before logEvent runs, because the callback can arrive while
            // logEvent is still running.
            this.third = CountDownLatch(1)
            (this.first as AnalyticsLogger).logEvent(bundle)
            logger.debug("Awaiting app exception callback from Analytics...")

            try {
                if ((this.third as CountDownLatch).await(
                        500,
                        TimeUnit.MILLISECONDS
                    )
                ) {
                    logger.debug("App exception callback received from Analytics listener.")
                } else {
                    logger.warn(
                        "Timeout exceeded while awaiting app exception callback from Analytics listener.",
                        null
                    )
                }
            } catch (e: InterruptedException) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null as Throwable?)
            }

            // Cleared so that late callbacks find no latch and are ignored.
            this.third = null
        }
    }

    /**
     * Removes the key under the lock, then stops unless the holder is cacheable and still has a
     * resource. The manager is called after the lock is released.
     */
    fun unregisterReference(ref: ManagerHolder) {
        val referent: Ref = synchronized(this) {
            (this.first as HashMap<Any?, Any?>).remove(ref.key)
            if (!ref.isCacheable) {
                return
            }
            ref.resource ?: return
        }

        val unregisteredRef = UnregisteredRef(referent, true, false, ref.key, this.third as Manager)
        (this.third as Manager).release(ref.key, unregisteredRef)
    }

    /**
     * A null value writes nothing. Otherwise the encoder is chosen by the value's exact runtime
     * class in the first map, and a missing entry throws EncodingException.
     */
    @Throws(IOException::class)
    fun encode(value: Any?, output: ByteArrayOutputStream) {
        val encoders = this.first as HashMap<Any?, Any?>
        val out = StreamWriter(
            output,
            encoders,
            this.second as HashMap<Any?, Any?>,
            this.third as Codec?
        )

        if (value == null) {
            return
        }

        val valueEncoder: Encoder? = encoders[value.javaClass] as Codec?
        if (valueEncoder == null) {
            throw EncodingException("No encoder for " + value.javaClass)
        }
        valueEncoder.encode(value, out)
    }

    /**
     * Returns the main thread's value from third. Other threads get their entry in the current
     * map, or null when they have none.
     */
    fun getThreadLocal(): Any? {
        val threadId = ThreadIds.currentThreadId()
        if (threadId == MainThreadId.VALUE) {
            return this.third
        }
        val tmpValue = (this.first as AtomicReference<*>).get() as ThreadLocalMap
        val pos = tmpValue.indexOf(threadId)
        if (pos >= 0) {
            return tmpValue.values[pos]
        }
        return null
    }

    /**
     * Type 11 prints mime and camera info, type 27 prints its chain, and every other type uses the
     * default text.
     */
    override fun toString(): String {
        when (type) {
            11 -> return "MimeMatchedVideoCapabilities(mime=" + (this.first as String?) +
                ", cameraInfo=" + (this.second as CameraDetails?) + ")"
            27 -> {
                // Builds "name{key=value, ...}" from the linked entries.
                val builder = StringBuilder(32)
                builder.append(this.first as String?)
                builder.append('{')
                var entry = (this.second as MultiTypeHolder).third as MultiTypeHolder?
                var separator = ""
                while (entry != null) {
                    val value = entry.second
                    builder.append(separator)
                    val name = entry.first as String?
                    if (name != null) {
                        builder.append(name)
                        builder.append('=')
                    }
                    // Wrapping the array and stripping the outer brackets prints nested contents;
                    // for example, an int array 1, 2 gives "[[1, 2]]" and is appended as "[1, 2]".
                    // With name "x" and entries a=1 and an unnamed array, the result is "x{a=1,
                    // [1, 2]}".
                    if (value != null && value.javaClass.isArray) {
                        val text = Arrays.deepToString(arrayOf<Any?>(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    entry = entry.third as MultiTypeHolder?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Returns the entry rather than its value, so a cached null result (non-null entry with null
     * value) can be told apart from a miss (null).
     */
    fun getCached(request: CacheRequest, options: RequestOptions): CacheEntry? {
        val key = CacheKey(request)
        return synchronized(this.third as CacheLock) {
            (this.first as BoundedCache).get(key) as CacheEntry?
                ?: (this.second as ObjectMap).get(key) as CacheEntry?
        }
    }

    /**
     * Prefers ColorLoader for a resource id and falls back to the TypedArray when there is no id
     * or the loader returns null.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val attributes = this.second as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = ColorLoader.load(this.first as Context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    /**
     * Returns (0, 0, width, height) when the root width is non-zero and its unit is not 9, 2 or 3.
     * In every other case, including an unusable explicit height, it returns all -1.
     */
    fun computeBounds(): Bounds {
        val root = this.first as RootNode
        val width = root.width
        val height = root.height
        if (width != null && !width.isZero()) {
            val unit = width.unit
            if (unit != 9 && unit != 2 && unit != 3) {
                val margin = width.floatValue()
                val holder: Float
                if (height != null) {
                    if (height.isZero() || height.unit == 9 || height.unit == 2 || height.unit == 3) {
                        return Bounds(-1f, -1f, -1f, -1f)
                    }
                    holder = height.floatValue()
                } else {
                    val page = (this.first as RootNode).viewBox
                    // With no height, the viewBox aspect scales the width; for example, width 100
                    // with a 200 by 50 viewBox gives 50 * 100 / 200 = 25. Without a viewBox, the
                    // width is used.
                    holder = if (page != null) page.height * margin / page.width else margin
                }
                return Bounds(0f, 0f, margin, holder)
            }
        }
        return Bounds(-1f, -1f, -1f, -1f)
    }

    /**
     * Uses DrawableLoader for a resource id and falls back to the TypedArray's own drawable only
     * when there is no id.
     */
    fun getDrawable(index: Int): Drawable? {
        val attributes = this.second as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                return DrawableLoader.load(this.first as Context, resourceId)
            }
        }
        return attributes.getDrawable(index)
    }

    /**
     * Returns null rather than falling back when there is no resource id, and locks the shared
     * manager while it looks up the drawable.
     */
    fun getDrawableIfKnown(index: Int): Drawable? {
        if ((this.second as TypedArray).hasValue(index)) {
            val resourceId = (this.second as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = DrawableManager.get()
                val context = this.first as Context
                return synchronized(manager) {
                    manager.resourceManager.getDrawable(context, resourceId, true)
                }
            }
        }
        return null
    }

    companion object {
        @JvmField
        var instance: MultiTypeHolder? = null

        /**
         * Resolves attrs with defStyleRes 0; the caller owns the returned holder's TypedArray and
         * must call recycle() when finished.
         */
        @JvmStatic
        fun contextScope(context: Context, attrs: AttributeSet?, set: IntArray, defStyleAttr: Int): MultiTypeHolder {
            return MultiTypeHolder(
                context,
                context.obtainStyledAttributes(
                    attrs, set, defStyleAttr, 0
                )
            )
        }

        /**
         * Stores under the holder's CacheLock using the same null and non-null rule as getOrLoad.
         */
        @JvmStatic
        fun putEntry(holder: MultiTypeHolder, request: CacheRequest, options: RequestOptions, value: Any?) {
            val key = CacheKey(request)
            synchronized(holder.third as CacheLock) {
                if (value == null) {
                    (holder.second as ObjectMap).put(key, CacheEntry(null))
                } else {
                    (holder.first as BoundedCache).put(key, CacheEntry(value))
                }
            }
        }

        /**
         * Pre-order depth-first search: it checks the node itself, then each NamedNode child's
         * name before descending into it. Children that are not NamedNode are skipped with their
         * subtrees, and node itself must be a NamedNode or the cast fails.
         */
        @JvmStatic
        fun findNamedNode(node: ParentNode, name: String): NamedNode? {
            val named = node as NamedNode
            if (name == named.name) {
                return named
            }
            for (childNode in node.children() as List<*>) {
                if (childNode !is NamedNode) {
                    continue
                }
                if (name == childNode.name) {
                    return childNode
                }
                if (childNode is ParentNode) {
                    val foundNode = findNamedNode(childNode, name)
                    if (foundNode != null) {
                        return foundNode
                    }
                }
            }
            return null
        }
    }
}
