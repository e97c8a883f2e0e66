/*
 * Exposes a DelegateSpanContext as a TracingSpanContext, wrapping its trace id in TraceIdAdapter
 * and reaching tags, metrics and sampling only through a delegate that is also a
 * TaggedSpanContext.
 */
package tracing

import bi.DelegateSpanContext

import fi.TaggedSpanContext

import jh.TracingSpanContext

import app.identity.TimedId

/**
 * Adapts a [DelegateSpanContext] to a [TracingSpanContext].
 */
class SpanContextAdapter(
  val delegate: DelegateSpanContext
) : TracingSpanContext {

  override fun getTraceId(): TimedId = TraceIdAdapter(delegate.traceId)

  override fun getTraceIdLong(): Long = delegate.traceIdAsLong

  /**
   * If the delegate is not tagged, this returns an empty map, setAgentPsr does nothing and hasFlag
   * returns false.
   */
  override fun getTags(): Map<String, String> = (delegate as? TaggedSpanContext)?.tags ?: emptyMap()

  override fun setAgentPsr(d: Double) = (delegate as? TaggedSpanContext)?.setMetric(d, "_dd.agent_psr") ?: Unit

  /**
   * Returns whatever setSamplingPriority(i, 0) reports.
   */
  override fun hasFlag(i: Int): Boolean = (delegate as? TaggedSpanContext)?.setSamplingPriority(i, 0) ?: false

  override fun getSamplingPriority(): Int = delegate.samplingPriority

}
