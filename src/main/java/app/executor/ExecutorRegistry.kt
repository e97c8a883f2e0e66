package app.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/** Holds a started flag and a lazily created cached thread pool. */
object ExecutorRegistry {
    private val TAG: String = ExecutorRegistry::class.java.toString()
    val started = AtomicBoolean(false)
    /**
     * Lazy's default synchronization yields one pool even under concurrent first access.
     */
    val executor: ExecutorService by lazy { ExecutorProvider.invoke() }
}
