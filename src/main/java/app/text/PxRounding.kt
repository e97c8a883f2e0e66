package app.text

import kotlin.math.roundToInt

/** A pixel size rounded to whole pixels. */
fun Float.toIntPx(): Int = roundToInt()
