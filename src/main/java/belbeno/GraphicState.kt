package belbeno

import androidx.annotation.DrawableRes

/**
 * The location screen's graphic: the plain image with the pinned one drawn over it at [alpha].
 */
data class GraphicState(
    @DrawableRes val noPinDrawable: Int,
    val alpha: Float,
    @DrawableRes val withPinDrawable: Int,
)
