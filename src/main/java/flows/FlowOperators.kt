package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * The shrunk name of kotlinx.coroutines' flow builder; hands on to the library.
 */
object FlowOperators {

    /** A cold flow that runs [block] with the collector each time it is collected. */
    @JvmStatic
    fun <T> fromSource(block: suspend FlowCollector<T>.() -> Unit): Flow<T> = flow(block)
}
