/*
 * Runs one of several suspend operations chosen by kind, casting delegate and value to the types
 * that branch expects and usually passing a result to the collector. Kind 0 maps the value through
 * a suspend function and emits it, kind 1 forwards a two-element argument array, kind 2 classifies
 * an OperationResult into a Boolean, kind 3 turns a throwable into a new SessionEvent, and any
 * other kind collects a wrapped flow for a category id.
 */
package app.flow

import app.compose.lambda.OrderTrackingCollector
import app.menu.categories.MenuCategoryTabStateLambda
import app.wrapper.DelegatingCallbacks
import operations.OperationRequest
import results.OperationResult
import session.SessionEvent
import session.SessionRepository

internal class FlowOperatorLambda(private val kind: Int, private val delegate: Any) : suspend (ErrorEvent, Any?) -> Any? {
    override suspend fun invoke(collector: ErrorEvent, value: Any?): Any? {
        return when (kind) {
            0 -> {
                val s = (delegate as suspend (Any?) -> Any?)(value)
                collector.emit(s)
            }
            1 -> {
                // value must hold at least two elements, and this branch returns Unit whatever the
                // delegate returns.
                val args = value as Array<Any?>
                (delegate as MenuCategoryTabStateLambda).invoke(collector, args[0], args[1])
                Unit
            }
            2 -> {
                val r = value as OperationResult
                // Only Failed and unmatched result types yield true; for example a Changed result
                // is emitted and yields false, while Success and Cancelled emit nothing.
                when (r) {
                    is OperationResult.Success -> false
                    is OperationResult.Failed -> {
                        println("Received general error while executing operation ${(delegate as OperationRequest).operation.name}: ${r.error}")
                        true
                    }
                    is OperationResult.Changed -> {
                        collector.emit(r)
                        false
                    }
                    is OperationResult.Cancelled -> false
                    else -> {
                        collector.emit(r)
                        true
                    }
                }
            }
            3 -> {
                val it = value as Throwable
                // The event does not carry the throwable; it wraps a fresh session created with
                // null and two null fields.
                val session = (delegate as SessionRepository).sessionFactory.create(null)
                val event = SessionEvent(session, null, null)
                it.message
                collector.emit(event)
            }
            else -> {
                val categoryId = value as String
                val flow = (delegate as DelegatingCallbacks).delegate as Flow
                // When the collector is a FlowFailure, its stored error is rethrown before the
                // upstream flow is collected at all.
                if (collector is FlowFailure) throw collector.error
                flow.collect(OrderTrackingCollector(12, collector, categoryId))
            }
        }
    }
}
