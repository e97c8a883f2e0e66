package app.ui.deals

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

object TextButtons {
    /** A possibly null list as an immutable one for the screens' states; null stays null. */
    @JvmStatic
    fun <T> asSafeCollection(list: List<T>?): ImmutableList<T>? = list?.toImmutableList()
}
