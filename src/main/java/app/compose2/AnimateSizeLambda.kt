/*
 * Moves an elevation Animatable3 toward targetSize, either by snapping or by animating. Variant 0
 * reads the payload as a FloatingButtonElevation, and every other variant reads it as a
 * ButtonElevation. Nothing happens when the current target already equals targetSize. Otherwise
 * the starting interaction is chosen by matching the current target against the payload's
 * elevations, and it is passed to animateElevation together with targetIndicator.
 */
package app.compose2

import app.compose.Animatable3
import app.compose.unit.Dp
import app.coroutines.CoroutineScope
import app.interaction.DragInteraction
import app.interaction.FocusInteraction
import app.interaction.HoverInteraction
import app.interaction.Interaction
import app.interaction.PressInteraction
import app.material.animateElevation

suspend fun CoroutineScope.animateSizeLambda(
    variant: Int,
    label: Animatable3,
    targetSize: Dp,
    animated: Boolean,
    targetIndicator: Interaction,
    payload: Any,
) {
    when (variant) {
        0 -> {
            val elevation = payload as FloatingButtonElevation
            // Comparing against the current target keeps repeated calls with the same size from
            // restarting the animation.
            if (label.targetValueState.value != targetSize) {
                if (!animated) {
                    label.snapTo(targetSize)
                } else {
                    // The animation starts from the interaction whose elevation is the current target.
                    val current = label.targetValueState.value
                    // The when picks the first match, so if two elevations are equal, pressed wins
                    // over hovered and hovered over focused; a value matching none, such as a
                    // resting elevation, gives a null indicator.
                    val indicator = when (current) {
                        elevation.pressedElevation -> PressInteraction(0L)
                        elevation.hoveredElevation -> HoverInteraction()
                        elevation.focusedElevation -> FocusInteraction()
                        else -> null
                    }
                    animateElevation(label, targetSize, indicator, targetIndicator)
                }
            }
        }
        else -> {
            val elevation = payload as ButtonElevation
            if (label.targetValueState.value != targetSize) {
                if (!animated) {
                    label.snapTo(targetSize)
                } else {
                    val current = label.targetValueState.value
                    // The order is the same as above, with dragged checked last, so a dragged
                    // elevation counts only when none of the other three equal it.
                    val indicator = when (current) {
                        elevation.pressedElevation -> PressInteraction(0L)
                        elevation.hoveredElevation -> HoverInteraction()
                        elevation.focusedElevation -> FocusInteraction()
                        elevation.draggedElevation -> DragInteraction()
                        else -> null
                    }
                    animateElevation(label, targetSize, indicator, targetIndicator)
                }
            }
        }
    }
}
