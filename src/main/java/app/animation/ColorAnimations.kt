package app.animation

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.w_2
import h3.ComposeBridge
import h3.ComposeValues

/** compose-animation's color animations under the name decompiled callers use. */
object ColorAnimations {
    /**
     * InfiniteTransition.animateColor: the color running from [initialValue] to [targetValue] (packed colors) on
     * [transition] by [animationSpec] (an infinite repeatable spec), in the caller's composition; the state's value
     * comes back as the code's Color (w_2).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun animateColor(
        transition: Any?,
        initialValue: Long,
        targetValue: Long,
        animationSpec: Any?,
        label: String,
        composer: Any,
        changed: Int,
    ): State<w_2> {
        var result: State<Color>? = null
        val content: @Composable () -> Unit = {
            result = (ComposeBridge.unwrap(transition) as InfiniteTransition).animateColor(
                ComposeValues.color(initialValue),
                ComposeValues.color(targetValue),
                ComposeBridge.unwrap(animationSpec) as InfiniteRepeatableSpec<Color>,
                label,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
        val state = result!!
        return object : State<w_2> {
            override val value: w_2
                get() = w_2(state.value.value.toLong())
        }
    }
}
