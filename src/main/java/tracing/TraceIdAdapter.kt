/*
 * Wraps a TraceIdentifier so that it also satisfies TimedId, and forwards each accessor, toString
 * and hashCode to the wrapped instance.
 */
package tracing

import app.identity.TimedId

import ph.TraceIdentifier

/**
 * Adapts a [TraceIdentifier] to a [TimedId].
 */
class TraceIdAdapter(
  val delegate: TraceIdentifier
) : TraceIdentifier(), TimedId {

  override fun toHexString(): String = delegate.toHexString()

  override fun getLow(): Long = delegate.getLow()

  override fun getTimestamp(): Long = delegate.getTimestamp()

  override fun toHexStringPadded(): String = delegate.toHexStringPadded()

  /**
   * Two adapters are equal when their delegates are equal, and an object of any other type never
   * matches.
   */
  override fun equals(other: Any?): Boolean =
    if (this === other) true else (other as? TraceIdAdapter)?.delegate == delegate

  /**
   * Equal adapters share the delegate's hash.
   */
  override fun hashCode(): Int = delegate.hashCode()

  override fun toString(): String = delegate.toString()

}
