package c2

import androidx.compose.animation.core.EaseInOutSine

/** EasingFunctionsKt under its shrunk name: b = EaseInOutSine. */
object y_2 {
    @JvmField
    val b: t_2 = t_2 { fraction -> EaseInOutSine.transform(fraction) }
}
