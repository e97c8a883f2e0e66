package c2

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing

/** EasingKt (the kept easings in declaration order): b LinearOutSlowInEasing, c FastOutLinearInEasing. */
object z_2 {
    @JvmField
    val b: Easing = LinearOutSlowInEasing

    @JvmField
    val c: Easing = FastOutLinearInEasing
}
