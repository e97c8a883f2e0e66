/*
 * Holds one back gesture sample with touch position, progress, swipe edge and frame time. It is
 * built from explicit values, a platform BackEvent or a navigation event, so both sources share
 * one type.
 */
package backnavigation

import android.os.Build
import android.window.BackEvent

class BackEventInfo constructor(
    val touchX: Float,
    val touchY: Float,
    val progress: Float,
    val swipeEdge: Int,
    val frameTimeMillis: Long,
) {
    constructor(backEvent: BackEvent) : this(
        backEvent.touchX,
        backEvent.touchY,
        backEvent.progress,
        backEvent.swipeEdge,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BAKLAVA) {
            backEvent.frameTimeMillis
        } else {
            0
        },
    )

    constructor(navigationEvent: c9.b_2) : this(
        navigationEvent.c,
        navigationEvent.d,
        navigationEvent.b,
        navigationEvent.a,
        navigationEvent.e,
    )

    override fun toString(): String =
        "BackEventCompat(touchX=$touchX, touchY=$touchY, progress=$progress, swipeEdge=$swipeEdge, frameTimeMillis=$frameTimeMillis)"
}
