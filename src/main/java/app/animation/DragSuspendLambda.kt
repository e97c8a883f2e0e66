/*
 * Drag-stop callback: flings the holder's FloatPairAnimatable with the release velocity, taking
 * the decay spec from d and the settle spec from c, either possibly null.
 */
package app.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import com.google.firebase.messaging.z_2
import kotlinx.coroutines.CoroutineScope

class DragSuspendLambda(
    val state: z_2
) : suspend (CoroutineScope, Float) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        val offset = state.b as FloatPairAnimatable
        val decay = state.d as DecayAnimationSpec<Float>?
        val spec = state.c as AnimationSpec<Float>?
        offset.fling(velocity, decay, spec)
    }
}
