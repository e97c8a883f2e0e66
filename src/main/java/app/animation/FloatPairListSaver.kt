/*
 * Saves a FloatPairAnimatable's lower bound and value as a list.
 */
package app.animation

import androidx.compose.runtime.saveable.SaverScope

object FloatPairListSaver {
    val Saver: SaverScope.(FloatPairAnimatable) -> List<Float> = {
        listOf(it.x.floatValue, it.y.floatValue)
    }
}
