/*
 * Implements several unrelated single-method interfaces in one open class. It wraps named
 * component specs with a TaggedFactory, rethrows handled errors and builds fixed session
 * parameters. It also creates SHA-256 digest wrappers, reads the current process's config
 * snapshot, points a MediaMetadataRetriever at a file descriptor and constructs sorted concurrent
 * maps, while several members return a fresh UUID string on each call. The companion holds
 * stateless helpers: piecewise-linear interpolation between two tables, the session builder and
 * the resolution of a camera configuration's features into a CameraSession. That resolution
 * returns null when no features are requested and throws IllegalArgumentException for each kind of
 * failure.
 */
package app.runtime

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.util.SparseIntArray
import camera.CameraConfig
import camera.ConfigChild
import com.google.firebase.components.ComponentRegistrar
import app.ui.deals.AppLog
import config.ConfigRegistry
import config.ConfigSnapshot
import construct.InstanceConstructor
import errors.ErrorHandler
import errors.HandledException
import features.GroupableFeature
import flags.SessionFlags
import groups.CameraSession
import groups.SupportLevel
import hashing.DigestWrapper
import info.CameraInfoSource
import media.RetrieverInitializer
import platform.ProcessInfo
import registry.ComponentSpec
import registry.RegistrarProcessor
import resolve.FeatureGroupResolver
import results.MissingDependency
import results.Supported
import results.Unsupported
import results.UseCaseUnsupported
import session.SessionFactory
import session.SessionParams
import settings.SessionRequest
import supply.ValueSupplier
import suspension.ResumeHandle
import values.IntPair
import wrappers.TaggedFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.TimeUnit

open class FeatureHelper() : RegistrarProcessor, InstanceConstructor, RetrieverInitializer, ValueSupplier, ErrorHandler, SessionFactory {
    /**
     * variant is ignored, so both constructors produce the same object.
     */
    constructor(variant: Int) : this()

    override fun processRegistrar(componentRegistrar: ComponentRegistrar): List<Any?> {
        // Components with a name get a factory wrapped together with that name.
        val list = ArrayList<Any?>()
        for (item in componentRegistrar.components) {
            var spec: ComponentSpec<*> = item as ComponentSpec<*>
            val component = spec.name
            if (component != null) {
                val factory = TaggedFactory(25, component, spec)
                // A copy that keeps every field of the spec except the factory, which becomes a
                // TaggedFactory tagged with the spec's name and wrapping the original spec; specs
                // without a name are added unchanged, in registrar order.
                spec = ComponentSpec(component, spec.providedInterfaces, spec.dependencies, spec.instantiation, spec.type, factory, spec.publishedEvents)
            }
            list.add(spec)
        }
        return list
    }

    override fun handle(error: HandledException): Any {
        // Never returns: the handled exception is rethrown unchanged.
        throw error
    }

    override fun newSession(request: SessionRequest, continuation: ResumeHandle): SessionParams {
        // The continuation is not used, and the result is computed synchronously from the request.
        return createSession(request)
    }

    open fun add(activity: Activity) {
    }

    override fun get(): Any {
        try {
            // A new MessageDigest on each call, because a MessageDigest keeps state between
            // updates and is not meant to be shared.
            return DigestWrapper(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            // Rethrown unchecked because get cannot declare the checked exception.
            throw RuntimeException(e)
        }
    }

    @Synchronized
    open fun currentConfig(): ConfigSnapshot {
        // A process with no registry entry gets a freshly built default snapshot on each call; the
        // method is synchronized on this instance.
        val entry = ConfigRegistry.find(ProcessInfo.current())
        return if (entry == null) ConfigSnapshot.defaults.build() else entry.snapshot
    }

    open fun metrics(): Array<SparseIntArray>? {
        return null
    }

    open fun remove(activity: Activity): Array<SparseIntArray>? {
        return null
    }

    override fun initialize(retriever: MediaMetadataRetriever, o: Any) {
        // The argument must be a ParcelFileDescriptor, and the retriever reads from its underlying
        // descriptor.
        retriever.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
    }

    open fun reset(): Array<SparseIntArray>? {
        return null
    }

    override fun construct(): Any {
        // A new, empty map on each call. No comparator is given, so its keys must have a natural
        // ordering.
        return ConcurrentSkipListMap<Any, Any>()
    }

    /**
     * A new random id (a UUID string) on each call: view models stamp each event they append with
     * one so that equal events still differ. Same as the companion's [Companion.randomId].
     */
    @JvmName("nextRandomId")
    fun randomId(): String = Companion.randomId()

    /** A new random id on each read (the profile screen's name for [randomId]). */
    val randomId: String
        get() = Companion.randomId()

    /** A new random id (the sign-up screen's name for [randomId]). */
    fun generateId(): String = Companion.randomId()

    /** A new random id (the account hub's name for [randomId], stamping its queued events). */
    fun generate(): String = Companion.randomId()

    /** Called for each state update of the preference center; each update draws a new id. */
    fun onStateUpdate(): String = Companion.randomId()

    companion object {
        /**
         * Looks up |f| in the sorted [fs] and maps it linearly onto [fs1], keeping the sign of [f].
         * Values past the last point are scaled by the last point's ratio.
         */
        @JvmStatic
        fun interpolate(f: Float, fs: FloatArray, fs1: FloatArray): Float {
            val abs = Math.abs(f)
            val signum = Math.signum(f)
            var binarySearch = Arrays.binarySearch(fs, abs)
            if (binarySearch >= 0) {
                return signum * fs1[binarySearch]
            }
            // For a missing key, binarySearch returns -(insertion point) - 1. After the increment,
            // upper is the insertion point, the first larger entry, and lower is the entry just
            // before it. For example, with fs = [0, 10, 20] and |f| = 15, the search returns -3,
            // giving upper 2 and lower 1.
            binarySearch++
            val upper = -binarySearch
            val lower = upper - 1
            // Beyond the last point the value scales by the last ratio. For example, a last point
            // (20, 40) maps f = 30 to 40 / 20 * 30 = 60. A last input of 0 returns 0 instead of
            // dividing by zero.
            if (lower >= fs.size - 1) {
                val lastInput = fs[fs.size - 1]
                val lastOutput = fs1[fs.size - 1]
                if (lastInput == 0.0f) {
                    return 0.0f
                }
                return lastOutput / lastInput * f
            }
            val f1: Float
            val f3: Float
            val f4: Float
            val f5: Float
            // Below the first point the segment starts at (0, 0), so small values scale linearly
            // from zero up to the first output.
            if (lower == -1) {
                f3 = fs[0]
                f1 = fs1[0]
                f4 = 0.0f
                f5 = 0.0f
            } else {
                f4 = fs[lower]
                f3 = fs[upper]
                f5 = fs1[lower]
                f1 = fs1[upper]
            }
            // The fraction t is clamped to [0, 1], and equal neighbours give t = 0. For example,
            // with fs = [0, 10, 20], fs1 = [0, 5, 40] and f = -15, t = (15 - 10) / 10 = 0.5, so
            // the result is (35 * 0.5 + 5) * -1 = -22.5.
            return ((f1 - f5) * Math.max(0.0f, Math.min(1.0f, if (f4 == f3) 0.0f else (abs - f4) / (f3 - f4))) + f5) * signum
        }

        @JvmStatic
        fun createSession(request: SessionRequest): SessionParams {
            // The request is not read. Every session expires one hour after this call and gets the
            // same fixed range, flags and numbers.
            val range = IntPair(8, 7)
            val flags = SessionFlags(true, false, false)
            return SessionParams(
                System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1), range,
                flags, 10.0, 1.2, 60,
            )
        }

        @JvmStatic
        fun randomId(): String {
            // Each call yields a new random UUID in its standard 36-character string form.
            return UUID.randomUUID().toString()
        }

        /** A new random id, as m6.m.j() (this class's shrunk name) is called by the view models that stamp events. */
        @JvmStatic
        fun j(): String = randomId()

        @JvmStatic
        fun saveCameraSession(config: CameraConfig, info: CameraInfoSource): CameraSession? {
            // The resolver is only used in the preferred-feature step below.
            val resolver = FeatureGroupResolver(info, 13)
            val preferred = config.preferredFeatures
            config.toString()
            info.cameraId()
            AppLog.isDebugEnabled("ResolvedFeatureGroup")
            val set = config.requiredFeatures
            // With no required and no preferred features there is no feature group to resolve, so
            // null is returned before any use case is checked.
            if (set.isEmpty() && preferred.isEmpty()) {
                return null
            }
            val useCases = config.useCases
            if (set.isEmpty() && preferred.isEmpty()) {
                throw IllegalArgumentException("Must have at least one required or preferred feature")
            }
            var result: Any? = null
            val it = useCases.iterator()
            // The first use case whose support level is UNDEFINED ends the search with
            // UseCaseUnsupported.
            while (it.hasNext()) {
                val useCase = it.next() as ConfigChild
                if (UseCaseSupport.stateOf(useCase) == SupportLevel.UNDEFINED) {
                    result = UseCaseUnsupported(useCase)
                    break
                }
            }

            if (result == null) {
                val requiredIterator = set.iterator()
                while (true) {
                    if (requiredIterator.hasNext()) {
                        // Required features are checked in the set's iteration order, and the
                        // first non-null missing-dependency result ends resolution.
                        result = FeatureGroupResolver.missingDependency(requiredIterator.next() as GroupableFeature, useCases)
                        if (result != null) {
                            break
                        }
                    } else {
                        // Preferred features whose dependencies are all present.
                        val arrayList = ArrayList<GroupableFeature>()
                        val preferredIterator = preferred.iterator()
                        while (preferredIterator.hasNext()) {
                            val next = preferredIterator.next() as GroupableFeature
                            val missing = FeatureGroupResolver.missingDependency(next, useCases)
                            if (missing != null) {
                                missing.toString()
                                AppLog.isDebugEnabled("DefaultFeatureGroupResolver")
                            }
                            // A preferred feature with a missing dependency is dropped instead of
                            // failing the call.
                            if (missing == null) {
                                arrayList.add(next)
                            }
                        }
                        arrayList.toString()
                        AppLog.isDebugEnabled("DefaultFeatureGroupResolver")
                        // Reached only when every use case and every required feature has passed.
                        // The resolver's result for the filtered preferred list becomes the final
                        // outcome.
                        result = resolver.resolve(config, arrayList, 0, emptyList<Any?>())
                        break
                    }
                }
            }

            // Supported yields its group. Each failure kind becomes an IllegalArgumentException
            // naming what failed, such as the missing feature and the feature that needs it.
            when (result) {
                is Supported -> {
                    val group = result.group
                    group.toString()
                    AppLog.isDebugEnabled("ResolvedFeatureGroup")
                    return group
                }

                is Unsupported -> {
                    throw IllegalArgumentException("Feature group is not supported")
                }

                is UseCaseUnsupported -> {
                    throw IllegalArgumentException("${result.useCase} is not supported")
                }

                is MissingDependency -> {
                    throw IllegalArgumentException("${result.feature} must be added for ${result.requiredBy}")
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

/** Whether a use case of a camera configuration supports feature groups. */
internal object UseCaseSupport {
    /** Every use case this app binds supports feature groups. */
    @JvmStatic
    fun stateOf(useCase: ConfigChild): SupportLevel = SupportLevel.SUPPORTED
}
