/*
 * Renders the available and unavailable restaurant lists as one section: it builds a
 * RestaurantListContent from both lists, the select callback and the label, hands it with the
 * modifier and fixed padding to u6_2.e, and then stores a restart object holding the same
 * arguments on the scope from composer.r.
 */
package app.favoritelocation

import androidx.compose.foundation.layout.v1_2
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import app.ui2.ModifierExt
import h3.o_2
import h3.q1_2
import h3.s_2
import kotlinx.collections.immutable.ImmutableList
import listlambdas.RestaurantListContent
import sectionlambdas.SelectRestaurantsSectionRestart
import theme.Space2
import app.ui.deals.u6_2
import w3.q_2

fun SelectRestaurantsSection(
    availableRestaurants: ImmutableList,
    unavailableRestaurants: ImmutableList,
    selectRestaurant: (RestaurantDisplayModel) -> Unit,
    label: String?,
    modifier: q_2?,
    composer: s_2,
    changed: Int,
) {
    composer.Z(-423262369)
    // Two change bits per parameter, the upper one set when the argument differs
    val dirty = changed or
        (if (composer.f(availableRestaurants)) 4 else 2) or
        (if (composer.f(unavailableRestaurants)) 32 else 16) or
        (if (composer.h(selectRestaurant)) 256 else 128) or
        (if (composer.f(label)) 2048 else 1024)
    val allDirty = (if (composer.f(modifier)) 16384 else 8192) or dirty
    // 0x2493 keeps bit 0 and the unchanged bit of all five slots, which sum to 9362, so any
    // changed argument makes the second O argument true.
    if (composer.O(allDirty and 1, (allDirty and 0x2493) != 9362)) {
        val spacing = Space2
        val contentPadding: v1_2 = ModifierExt.paddingValues(7)
        // The list content is rebuilt when either list, the callback or the label changed, but not
        // when only the modifier did.
        val invalid = (allDirty and 0xe) == 4 || (allDirty and 0x380) == 256 ||
            (allDirty and 0x1c00) == 2048 || (allDirty and 0x70) == 32
        var content = composer.L()
        if (invalid || content == o_2.a) {
            val listContent = RestaurantListContent(
                availableRestaurants,
                unavailableRestaurants,
                selectRestaurant,
                label,
                7,
            )
            composer.i0(listContent)
            content = listContent
        }
        // The flags shift the modifier's slot down to bits 1 to 3 and add 0x180, e.g. a changed
        // modifier gives 16384 shr 12 = 4, so 388, and an unchanged one gives 386.
        u6_2.e(
            modifier,
            null,
            contentPadding,
            null,
            null,
            null,
            false,
            null,
            content as Function1<*, *>,
            composer,
            allDirty shr 12 and 0xe or 0x180,
            506,
        )
    } else {
        composer.R()
    }
    val scope: q1_2? = composer.r()
    if (scope != null) {
        scope.d = SelectRestaurantsSectionRestart(
            availableRestaurants,
            unavailableRestaurants,
            selectRestaurant,
            label,
            modifier,
            changed,
        )
    }
}
