package app.tags

import app.inject.LazyProvider

/**
 * The worker factory's providers, one per worker class name: the graph registers each worker
 * whose constructor takes bindings.
 */
class LogTags(private val providers: Map<String, LazyProvider>) {

    /** The provider of the worker named [workerClassName], null when none is registered. */
    operator fun get(workerClassName: String): LazyProvider? = providers[workerClassName]
}
