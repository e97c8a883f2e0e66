/*
 * Turns any MeasurePolicy into a u0_2: of() returns a policy that already is one, and otherwise
 * wraps it in a forwarding holder.
 */
package r4

import androidx.compose.ui.layout.MeasurePolicy
import h3.ComposeBridge

/** MeasurePolicy. */
interface u0_2 : MeasurePolicy {
    companion object {
        /** The library policy as a u0_2. */
        @JvmStatic
        fun of(policy: MeasurePolicy): u0_2 = policy as? u0_2 ?: MeasurePolicyHolder(policy)
    }
}

internal class MeasurePolicyHolder(val policy: MeasurePolicy) : u0_2, MeasurePolicy by policy, ComposeBridge.Wrapper {
    override fun real(): Any = policy
    /**
     * Holders of equal policies compare equal.
     */
    override fun equals(other: Any?): Boolean = other is MeasurePolicyHolder && other.policy == policy
    override fun hashCode(): Int = policy.hashCode()
}
