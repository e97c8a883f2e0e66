/*
 * Wraps EdgeEffect distance queries and pulls, calling the API 31 distance methods when they are
 * available and falling back to plain onPull with no distance tracking otherwise.
 */
package app.ui2

import android.os.Build
import android.widget.EdgeEffect
import widgetcompat.EdgeEffectApi31

abstract class EdgeEffectCompat {
    companion object {
        /**
         * Below API 31 no distance is tracked, so 0 is reported.
         */
        fun getDistance(effect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.getDistance(effect)
            }
            return 0.0f
        }

        // Before API 31 the pull is applied directly and the full delta is reported as consumed.
        fun pullWithDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement)
            }
            effect.onPull(deltaDistance, displacement)
            return deltaDistance
        }
    }

    /**
     * mode is fixed at 2, so hashCode and toString always take their first branch: every instance
     * of one class shares the name from q() and its hash.
     */
    val mode: Int = 2

    override fun hashCode(): Int {
        return when (mode) {
            2 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (mode) {
            2 -> {
                val name: String = this::class.q()!!
                name
            }

            else -> super.toString()
        }
    }
}
