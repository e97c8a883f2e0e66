package app.inject

/**
 * A binding handed out on demand: get() builds it or returns the one already built. The worker
 * factory keeps one per worker name.
 */
interface LazyProvider {
    fun get(): Any?
}
