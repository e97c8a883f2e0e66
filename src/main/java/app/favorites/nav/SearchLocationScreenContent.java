/*
 * Draws parts of a screen from one SelectFavoriteLocationScreenState, and lambdaId picks the part.
 * Id 0 passes the snackbar state and the shared lambda from SearchLocationComposables to r_2.t. Id
 * 1 paints the ic_back icon, tinted textIconBrandPrimary, with backContentDesc as its description.
 * Any other id draws SelectFavoriteLocationContent. The composer and an Integer flag mask arrive
 * as the two arguments of invoke.
 */
package app.favorites.nav;

import app.ui.deals.IconKt;

import com.selnonex.dairyqueen.production.R;

import app.compose2.m5_2;
import app.compose2.r_2;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.DqColorScheme;
import theme.DqThemeKt;

public final class SearchLocationScreenContent implements Function2 {
    public final int lambdaId;
    public final SelectFavoriteLocationScreenState screenState;

    /**
     * Ignores i and always sets lambdaId to 2, so instances built here draw the full content
     * through the default branch. Use the three-argument constructor to pick another id.
     */
    public SearchLocationScreenContent(SelectFavoriteLocationScreenState selectFavoriteLocationScreenState, int i) {
        this.lambdaId = 2;
        this.screenState = selectFavoriteLocationScreenState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                s_2 composer = (s_2) obj;
                int i = ((Integer) obj2).intValue();
                // O gets bit 0 of the mask and whether the low two bits differ from 2; a mask of 2
                // passes (0, false). When O returns false, R() runs instead of drawing.
                if (composer.O(i & 1, (i & 3) != 2)) {
                    r_2.t(this.screenState.snackbarState, null, SearchLocationComposables.composableLambda, composer, 384, 2);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            case 1:
                s_2 composer2 = (s_2) obj;
                int i2 = ((Integer) obj2).intValue();
                if (composer2.O(i2 & 1, (i2 & 3) != 2)) {
                    String str = this.screenState.backContentDesc;
                    m5_2.b(IconKt.painterResource(R.drawable.ic_back, 0, composer2), str, null, ((DqColorScheme) composer2.j(DqThemeKt.colorSchemeLocal)).textIconBrandPrimary, composer2, f4.a_2.$stable, 4);
                } else {
                    composer2.R();
                }
                return Unit.INSTANCE;
            default:
                s_2 composer3 = (s_2) obj;
                ((Integer) obj2).intValue();
                // The incoming mask is ignored here, and the flag passed on is always j_2.o(1),
                // whatever the caller sent.
                int i3 = j_2.o(1);
                SelectFavoriteLocationKt.SelectFavoriteLocationContent(this.screenState, composer3, i3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Unlike the two-argument constructor, this one keeps i as lambdaId. overloadTag only tells
     * the overloads apart and is not stored.
     */
    public SearchLocationScreenContent(SelectFavoriteLocationScreenState selectFavoriteLocationScreenState, int i, byte overloadTag) {
        this.lambdaId = i;
        this.screenState = selectFavoriteLocationScreenState;
    }
}
