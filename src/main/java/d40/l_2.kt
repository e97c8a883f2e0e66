package d40

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * SafeFlow (what `flow { }` builds) under its shrunk name: a cold flow that runs [block] (a suspend
 * FlowCollector.() -> Unit, as the decompiled code hands it over: a merged suspend lambda) for each collector.
 */
@Suppress("UNCHECKED_CAST")
class l_2(block: Any) : Flow<Any?> by flow(block as suspend FlowCollector<Any?>.() -> Unit)
