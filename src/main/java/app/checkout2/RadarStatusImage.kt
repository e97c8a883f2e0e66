package app.checkout2

import androidx.annotation.DrawableRes

/** The picture of the order tracker's current step, as a drawable resource. */
data class RadarStatusImage(@DrawableRes val imageRes: Int)
