/*
 * Builds a flow whose collect behaviour depends on kind, with source cast to whatever that branch
 * expects. It emits each element of an iterable or a single value, runs a suspend block in a
 * FlowScope, combines an array of flows, or collects an AppStartupController through a
 * MappingCollector.
 */
package app.flow

import app.coroutines.ScopedContext
import app.deals.ui.CombineFlowSources
import app.session.MappingCollector
import app.ui2.ScopeRunner
import combine.CombineCatch
import flowinternal.FlowCombiner
import flowinternal.FlowScope
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import transform.FlowArrayTransform

internal class FlowSource(private val kind: Int, private val source: Any) : Flow {
    override suspend fun collect(collector: ErrorEvent) {
        when (kind) {
            0 -> {
                // Elements are emitted in iteration order, and an empty iterable emits nothing.
                for (item in source as Iterable<*>) {
                    collector.emit(item)
                }
            }
            1 -> collector.emit(source)
            2 -> {
                val scope = FlowScope(collector, coroutineContext)
                try {
                    (source as suspend (FlowScope) -> Any?).invoke(scope)
                } finally {
                    // Releasing in finally also covers the cases where the block throws or is
                    // cancelled.
                    scope.releaseIntercepted()
                }
            }
            3 -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                // One scope serves as both the coroutine and its completion
                val scope = ScopedContext(continuation.context, continuation, 1)
                ScopeRunner.run(scope, true, scope, CombineFlowSources(source, collector, null, 17))
            }
            4 -> {
                val sources = source as Array<Flow>
                // The same array is handed both to the transform and as the combined sources.
                FlowCombiner.combine(collector, FlowArrayTransform(sources, 5), CombineCatch(3, null), sources)
            }
            // This branch and the else branch differ only in the MappingCollector variant number,
            // 8 versus 11.
            5 -> (source as AppStartupController).collect(MappingCollector(collector, 8))
            else -> (source as AppStartupController).collect(MappingCollector(collector, 11))
        }
    }
}
