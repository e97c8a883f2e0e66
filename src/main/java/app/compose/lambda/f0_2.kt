package app.compose.lambda

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KClass

/**
 * The shrunk filterIsInstance operator (kind 3 of the merged flow operator): the values of [upstream] that are
 * instances of [klass], in order.
 */
class f0_2(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val upstream: Flow<Any?>,
    private val klass: KClass<*>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value -> if (klass.isInstance(value)) collector.emit(value) }
    }
}
