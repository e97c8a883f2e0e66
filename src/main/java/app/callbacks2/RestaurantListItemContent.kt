/*
 * Supplies composable content bodies as four-argument lambdas, picked by variant. Variant 0
 * renders one restaurant card from the list at the given index and marks it selected when its
 * location id matches the selected model's. The other variant decides which back-stack entry to
 * show, and renders it or nothing. The constructor values are cast to different types in the other
 * variant, so their names fit variant 0 only.
 */
package app.callbacks2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import p3.k_2 as P3K2
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCardKt2
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

class RestaurantListItemContent(
    val items: Any?,
    val selectedItem: Any?,
    val onItemClick: Any?,
    val onFavoriteClick: Any?,
    val onDetailClick: Any?,
    val variant: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                // Bits 0x6 of flags describe the scope and bits 0x30 the index. When the caller
                // leaves a pair at zero, the composer is asked: 4 or 32 marks a change, 2 or 16 no
                // change. For example, flags 0 with a changed scope and the same index gives 4,
                // then 20.
                val flags = (p4 as Number).toInt()
                // Skips the item when neither the scope nor the index changed.
                var dirty = if ((flags and 6) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or flags
                } else {
                    flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // The index must be below the list size. A null selection never matches, so
                    // then no card is marked selected.
                    val model = (items as List<*>)[index] as RestaurantDisplayModel
                    composer.startReplaceGroup(853942633)
                    val selected = selectedItem as RestaurantDisplayModel?
                    RestaurantCardKt2.RestaurantCard(
                        model,
                        selected?.locationId == model.locationId,
                        onItemClick as (RestaurantDisplayModel) -> Unit,
                        onFavoriteClick as (RestaurantDisplayModel) -> Unit,
                        onDetailClick as (RestaurantDisplayModel) -> Unit,
                        null,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val scope = p1 as b2.m
                var sel = p2 as NavBackStackEntry?
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // The entry counts as current when the state held inside items equals
                // selectedItem.
                val isCurrent = ((items as c2.e1_2).d as State<*>).value == selectedItem as NavBackStackEntry?
                val hidden = (onFavoriteClick as State<*>).value as Boolean
                // Otherwise use the last entry of the list that equals the shown one, or none.
                if (!hidden && !isCurrent) {
                    val list = (onDetailClick as State<*>).value as List<*>
                    var found: Any? = null
                    for (i in list.indices.reversed()) {
                        if (sel == list[i] as NavBackStackEntry?) {
                            found = list[i]
                            break
                        }
                    }
                    sel = found as NavBackStackEntry?
                }
                // Each branch opens its own replace group under a separate key, and the single
                // endReplaceGroup below closes whichever one opened.
                if (sel == null) {
                    composer.startReplaceGroup(105930796)
                } else {
                    composer.startReplaceGroup(-1520603531)
                    vl.i6_2.a(
                        sel,
                        onItemClick as t3.c_2,
                        P3K2.c(-1263531443, d30.c_2(15, sel, scope), composer),
                        composer,
                        384
                    )
                }
                composer.endReplaceGroup()
            }
        }
        return Unit
    }
}
