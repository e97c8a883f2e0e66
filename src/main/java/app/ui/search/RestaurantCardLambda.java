/*
 * Renders one item of a restaurant list: given a list receiver, an index, the composer and change
 * flags, it draws a padded RestaurantCard for the entry at that index. The two variants run the
 * same steps and differ only in the group key passed to X. Every card's selection callback comes
 * from the shared LocationsFound state, and its favorite mark comes from the item.
 */
package app.ui.search;

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCardKt3;

import h3.s_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import theme.Space1;

import app.ui2.ModifierExt;

import w3.o_2;

public final class RestaurantCardLambda implements Function4 {
    public final int variant;
    public final List items;
    public final LocationsFound state;

    public RestaurantCardLambda(List list, LocationsFound locationsFound, int i4) {
        this.variant = i4;
        this.items = list;
        this.state = locationsFound;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int $dirty;
        int $dirty2;
        // Any non-zero variant takes this first path; variant 0 falls through to the identical
        // block below.
        if (this.variant != 0) {
            k2.c_2 items = (k2.c_2) obj;
            int index = ((Number) obj2).intValue();
            s_2 $composer = (s_2) obj3;
            int $changed = ((Number) obj4).intValue();
            // Adds 4 or 2 for the receiver unless the caller already set bits 6, then 32 or 16 for
            // the index unless bits 48 are already set.
            if (($changed & 6) == 0) {
                $dirty2 = ($composer.f(items) ? 4 : 2) | $changed;
            } else {
                $dirty2 = $changed;
            }
            int i4 = $changed & 48;
            int $dirty3 = $dirty2;
            if (i4 == 0) {
                $dirty3 = $dirty2 | ($composer.d(index) ? 32 : 16);
            }
            // 147 masks bits 128, 16, 2 and 1, so content is skipped only at 146: receiver and
            // index unchanged plus caller bit 128. For example, changed = 128 gives 128 | 2 | 16 =
            // 146 and R() runs, while changed = 0 gives 18 and the card is drawn.
            if ($composer.O($dirty3 & 1, ($dirty3 & 147) != 146)) {
                // An index outside the list throws IndexOutOfBoundsException, and an element of
                // another type throws ClassCastException.
                EditFavoriteLocationRestaurant item = (EditFavoriteLocationRestaurant) this.items.get(index);
                $composer.X(-799993721);
                RestaurantCardKt3.RestaurantCard(item.restaurant, this.state.selectRestaurant, item.isFavorite, ModifierExt.paddingAll(o_2.b, Space1.INSTANCE), $composer, 3072);
                $composer.p(false);
            } else {
                $composer.R();
            }
            return Unit.INSTANCE;
        }
        k2.c_2 items2 = (k2.c_2) obj;
        int index2 = ((Number) obj2).intValue();
        s_2 $composer2 = (s_2) obj3;
        int $changed2 = ((Number) obj4).intValue();
        if (($changed2 & 6) == 0) {
            $dirty = ($composer2.f(items2) ? 4 : 2) | $changed2;
        } else {
            $dirty = $changed2;
        }
        int i5 = $changed2 & 48;
        int $dirty4 = $dirty;
        if (i5 == 0) {
            $dirty4 = $dirty | ($composer2.d(index2) ? 32 : 16);
        }
        if ($composer2.O($dirty4 & 1, ($dirty4 & 147) != 146)) {
            EditFavoriteLocationRestaurant item2 = (EditFavoriteLocationRestaurant) this.items.get(index2);
            $composer2.X(-1320007202);
            RestaurantCardKt3.RestaurantCard(item2.restaurant, this.state.selectRestaurant, item2.isFavorite, ModifierExt.paddingAll(o_2.b, Space1.INSTANCE), $composer2, 3072);
            $composer2.p(false);
        } else {
            $composer2.R();
        }
        return Unit.INSTANCE;
    }
}
