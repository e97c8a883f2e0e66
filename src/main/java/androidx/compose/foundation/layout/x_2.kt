/*
 * Wraps a library MeasurePolicy as an r4.u0_2. Measuring, equality and hashing all follow the
 * wrapped policy, and real() returns it.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.layout.MeasurePolicy
import h3.ComposeBridge

/** The column measure policy. */
class x_2(val policy: MeasurePolicy) : r4.u0_2, MeasurePolicy by policy, ComposeBridge.Wrapper {
    override fun real(): Any = policy
    override fun equals(other: Any?): Boolean = other is x_2 && other.policy == policy
    override fun hashCode(): Int = policy.hashCode()
}
