/*
 * Nested-scroll hook that lets the FloatPairAnimatable in state.b, a value between its lower bound
 * and 0, absorb vertical scrolls and flings. Upward deltas move it before the child scrolls,
 * leftovers move it either way afterwards, and the velocity left after a child fling drives fling.
 * Horizontal motion is never consumed.
 */
package app.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import com.google.firebase.messaging.z_2

class FlingNestedScrollConnection(
    val state: z_2
) : NestedScrollConnection {
    // Upward scrolls move the value first; once it moved, the whole vertical part is consumed.
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        if (!true ||
            available.y > 0f ||
            (state.b as FloatPairAnimatable).dragBy(available.y) == 0f
        ) {
            Offset.Zero
        } else {
            available.copy(x = 0f)
        }

    override suspend fun onPreFling(available: Velocity): Velocity = Velocity.Zero

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val pair = state.b as FloatPairAnimatable
        if (true) {
            // After an upward scroll the value moves by what the child consumed, not by what is
            // left. Example: consumed.y -30 with value -10 and bound -100 moves the value to -40
            // and reports -30.
            if (available.y < 0f || consumed.y < 0f) {
                val y = consumed.y
                val consumedByMe = pair.dragBy(y)
                return Offset(0.0f, consumedByMe)
            } else if (available.y > 0f) {
                val y = available.y
                val consumedByMe = pair.dragBy(y)
                return Offset(0.0f, consumedByMe)
            }
        }
        return Offset.Zero
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val offset = state.b as FloatPairAnimatable
        val velocity1 = available.y
        val x = offset.fling(
            initialVelocity = velocity1,
            initialVelocityVector = state.d as DecayAnimationSpec<Float>?,
            animationSpec = state.c as AnimationSpec<Float>?
        )
        // Reports the velocity the decay removed, which is 0 when fling returned early.
        return Velocity(0.0f, x)
    }
}
