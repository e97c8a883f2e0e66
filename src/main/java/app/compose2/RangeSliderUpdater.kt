/*
 * Serves as a two-argument callback that writes a new start and end into the model's slider state,
 * making the same writes whatever the mode.
 */
package app.compose2

import components.RangeSliderModel
import kotlin.jvm.internal.Ref

class RangeSliderUpdater(
    @JvmField val model: RangeSliderModel,
    @JvmField val lastStart: Ref.FloatRef,
    @JvmField val mode: Int
) : (Float, Float) -> Unit {
    override fun invoke(start: Float, end: Float) {
        when (mode) {
            0 -> {
                val sliderState = model.sliderState
                sliderState.startState.setValue(start)
                sliderState.endState.setValue(end)
                // Keeps the latest start readable by whoever shares lastStart.
                lastStart.element = start
            }
            else -> {
                val sliderState = model.sliderState
                sliderState.startState.setValue(start)
                sliderState.endState.setValue(end)
                lastStart.element = start
            }
        }
    }
}
