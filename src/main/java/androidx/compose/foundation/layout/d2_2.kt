/*
 * Wraps a MeasurePolicy, delegating every MeasurePolicy member to it and returning it from real().
 * Equality and hashing follow the wrapped policy.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.layout.MeasurePolicy
import h3.ComposeBridge

/** The row measure policy. */
class d2_2(val policy: MeasurePolicy) : r4.u0_2, MeasurePolicy by policy, ComposeBridge.Wrapper {
    override fun real(): Any = policy
    override fun equals(other: Any?): Boolean = other is d2_2 && other.policy == policy
    override fun hashCode(): Int = policy.hashCode()
}
