package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * combine(flow, flow2, transform) under its shrunk name: a cold flow that emits [transform] of the latest value
 * of each source once both have emitted, and again whenever either emits.
 */
class z0_2(flow: Flow<Any?>, flow2: Flow<Any?>, transform: suspend (Any?, Any?) -> Any?) :
    Flow<Any?> by combine(flow, flow2, transform)
