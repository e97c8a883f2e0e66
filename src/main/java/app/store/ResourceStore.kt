package app.store

import android.content.Context
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * Holder whose fields serve several roles; which fields are read depends on
 * the constructor that created the instance.
 */
class ResourceStore {

    /**
     * Fields are untyped; each method casts them to what one constructor stored, so calling it on
     * an instance built another way throws ClassCastException.
     */
    val source: Any?
    val reader: Any?
    var target: Any?
    val registry: Any?

    constructor(source: Any?, reader: Any?, target: Any?, registry: Any?) {
        this.source = source
        this.reader = reader
        this.target = target
        this.registry = registry
    }

    constructor(source: vq.b_2, reader: yq.b_2, target: tk.l_2) {
        this.source = source
        this.reader = reader
        this.target = target
        registry = ConcurrentHashMap<String, String>()
    }

    constructor(context: Context) {
        source = context.applicationContext
        reader = pb.g_2.o
        target = null
        registry = za.h_2()
    }

    constructor(store: v7.z_2, tasks: List<*>) {
        registry = store
        source = j40.d_2.a()
        reader = a40.s_2()
        target = m10.e_2.s0(tasks)
    }

    /**
     * Copies the defaults with the collected extras and builds the loader;
     * an empty registry is used when none was set.
     */
    fun createLoader(): za.r_2 {
        val context = source as Context
        val defaults = reader as pb.g_2
        val extrasBuilder = registry as za.h_2
        val extras = za.i_2(vl.p_2.d(extrasBuilder.a))
        val requestDefaults = pb.g_2(
            defaults.a, defaults.b, defaults.c, defaults.d, defaults.e, defaults.f, defaults.g,
            defaults.h, defaults.i, defaults.j, defaults.k, defaults.l, defaults.m, extras
        )
        val firstDependency = lazy(za.k_2(0))
        val secondDependency = lazy(vd.d_2(this, 27))
        val thirdDependency = lazy(za.k_2(1))
        // A null target yields components built from five empty lists.
        var components = target as za.d_2?
        if (components == null) {
            val empty = emptyList<Any>()
            components = za.d_2(empty, empty, empty, empty, empty)
        }
        val loader = za.o_2(context, requestDefaults, firstDependency, secondDependency, thirdDependency, components)
        return za.r_2(loader)
    }

    /**
     * Reads the initial data, going through the store's coordinator when
     * there are pending tasks, and hands the result to the store's cache.
     */
    suspend fun runInitialization() {
        val store = registry as v7.z_2
        val tasks = target as List<*>?
        val data: v7.d_2 = if (tasks != null && !tasks.isEmpty()) {
            store.h().c(v7.l_2(store, this, null))
        } else {
            v7.z_2.g(store, false)
        }
        store.h.h(data)
    }

    /**
     * Load a file into the container once; later calls for the same file
     * return the container without reading again.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadFile(filename: String): tk.l_2 {
        // Checked once without the lock and again inside it, so concurrent callers read each file
        // only once.
        if (!(registry as ConcurrentHashMap<String, String>).containsKey(filename)) {
            synchronized(this) {
                if (!registry.containsKey(filename)) {
                    val allEntries = try {
                        val stream: InputStream = (source as yq.a_2).a(filename)
                        yq.b_2.a(stream)
                    } catch (e: IllegalArgumentException) {
                        // Both failure types surface as IllegalStateException naming the file,
                        // with the cause kept.
                        throw IllegalStateException(
                            "Failed to read file $filename", e)
                    } catch (e: IllegalStateException) {
                        throw IllegalStateException(
                            "Failed to read file $filename", e)
                    }

                    // Entries keyed "001" go to the secondary container, all others to the primary one.
                    for (entry in allEntries as Collection<vq.f_2>) {
                        val container = target as tk.l_2
                        val primary = container.c as tk.l_2
                        if ((primary.c as zq.a_2).f(entry) as String != "001") {
                            primary.j(entry)
                        } else {
                            (container.b as tk.l_2).j(entry)
                        }
                    }
                    // Recorded only after every entry is placed; if reading throws, the file stays
                    // unmarked and a later call reads it again.
                    registry[filename] = filename
                }
            }
        }
        return target as tk.l_2
    }

    /**
     * Runs [runInitialization] at most once, guarded by the lock and the
     * completion flag.
     */
    suspend fun runOnceIfNeeded() {
        val done = reader as a40.s_2
        if (done.O()) {
            return
        }
        val lock = source as j40.c_2
        lock.a()
        try {
            // Rechecked under the lock because another caller may have finished while this one
            // waited.
            if (!done.O()) {
                runInitialization()
                // Set only after success; if initialization throws, the finally block still
                // releases the lock and a later call retries.
                done.R(Unit)
            }
        } finally {
            lock.k(null)
        }
    }
}
