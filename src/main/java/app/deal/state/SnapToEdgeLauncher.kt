/*
 * Turns a drag-stopped event into a launched snap-or-dismiss decision.
 */
package app.deal.state

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drag-stopped handler: launches a coroutine that either dismisses the sheet or snaps it back
 * to its resting position.
 */
class SnapToEdgeLauncher(
    private val scope: CoroutineScope,
    private val threshold: Float,
    private val density: Density,
    private val onDismiss: () -> Unit,
    private val offset: Animatable<Float, AnimationVector1D>,
    private val scrollState: MutableFloatState
) : suspend (CoroutineScope, Float) -> Unit {
    /**
     * The dragScope argument is ignored, and the work runs in the scope given at construction.
     */
    override suspend fun invoke(dragScope: CoroutineScope, velocity: Float) {
        // Returns at once without waiting for the launched coroutine. A new drag end launches
        // another one without cancelling the previous one.
        scope.launch(
            block = SnapToEdgeCoroutine(
                threshold, velocity, density, onDismiss, offset, scrollState
            )
        )
    }
}
