/*
 * Draws one entry of the restaurant list. It takes models[index] and shows it as a RestaurantCard
 * that forwards clicks to onItemClick, is marked selected when its id equals selectedId, and uses
 * the same padding modifier in both kinds. The kinds differ only in the key passed to X and in how
 * a null id is treated. The card is drawn only when O returns true for the computed flags;
 * otherwise R is called.
 */
package app.favoritelocation

import app.theme.Dimens
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCardKt3
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

// Item content of the restaurant list, selected by kind.
class RestaurantItemContent(
    val kind: Int,
    val selectedId: String?,
    val models: List<RestaurantDisplayModel>,
    val onItemClick: Function1<RestaurantDisplayModel, Unit>,
) : Function4<k2.c_2, Int, h3.s_2, Int, Unit> {
    override fun invoke(
        itemsIndexed: k2.c_2,
        index: Int,
        composerPrimary: h3.s_2,
        composerDisposer: Int,
    ) {
        when (kind) {
            0 -> {
                // Change flags for the item scope and the index.
                var flags = if ((composerDisposer and 6) == 0) {
                    (if (composerPrimary.f(itemsIndexed)) 4 else 2) or composerDisposer
                } else {
                    composerDisposer
                }
                // The index bits are added only when bits 0x30 of composerDisposer are clear: 32
                // if d(index) returns true, else 16.
                if ((composerDisposer and 0x30) == 0) {
                    flags = flags or if (composerPrimary.d(index)) 32 else 16
                }
                if (composerPrimary.O(flags and 1, (flags and 0x93) != 146)) {
                    // models[index] throws IndexOutOfBoundsException when index is outside the
                    // list.
                    val restaurant = models[index]
                    composerPrimary.X(-1042832576)
                    // With a null selectedId, a model whose id is also null counts as selected
                    // here, unlike in the other kind.
                    val isSelected = restaurant.id == selectedId
                    val modifier = ul.yb_2.c(w3.o_2.b, Dimens.listItemPadding)
                    RestaurantCardKt3.RestaurantCard(
                        restaurant,
                        onItemClick,
                        isSelected,
                        modifier,
                        composerPrimary,
                        3072,
                    )
                    composerPrimary.p(false)
                } else {
                    composerPrimary.R()
                }
            }
            else -> {
                // Same flag computation as kind 0: when bits 6 of composerDisposer are clear, 4 or
                // 2 is added depending on f(itemsIndexed).
                var flags = if ((composerDisposer and 6) == 0) {
                    (if (composerPrimary.f(itemsIndexed)) 4 else 2) or composerDisposer
                } else {
                    composerDisposer
                }
                if ((composerDisposer and 0x30) == 0) {
                    flags = flags or if (composerPrimary.d(index)) 32 else 16
                }
                if (composerPrimary.O(flags and 1, (flags and 0x93) != 146)) {
                    val restaurant = models[index]
                    composerPrimary.X(-230583256)
                    val id = restaurant.id
                    // A null id is never selected here, even when selectedId is null.
                    val isSelected = id != null && id == selectedId
                    val modifier = ul.yb_2.c(w3.o_2.b, Dimens.listItemPadding)
                    RestaurantCardKt3.RestaurantCard(
                        restaurant,
                        onItemClick,
                        isSelected,
                        modifier,
                        composerPrimary,
                        3072,
                    )
                    composerPrimary.p(false)
                } else {
                    composerPrimary.R()
                }
            }
        }
    }
}
