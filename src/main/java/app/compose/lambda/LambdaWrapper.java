/*
 * Bundles a variant code, two captured values and an int into one two-argument function object.
 * When invoked with a composer and an Integer, it picks the composable call for that variant and
 * forwards the captured values to it. The constructors only store fields and all dispatch happens
 * in invoke. invoke casts first and second to the types its case expects, so a wrapper built with
 * mismatched values fails with ClassCastException only when invoked. Most cases set the lowest bit
 * of number and pass it through h3.j_2.o as the last argument, while a few pass number as a plain
 * argument instead.
 */
package app.compose.lambda;

import android.content.Context;

import androidx.compose.foundation.layout.t1_2;
import androidx.compose.foundation.layout.y_2;

import app.banners.BannerState;
import app.cards.CardComposables;
import app.cards.CardListState;
import app.cards.CardModel;
import app.columns.ColumnComposables;
import app.columns.ColumnItemState;
import app.details.DetailComposables;
import app.details.DetailState;
import app.labels.LabelComposables;
import app.labels.LabelState;
import app.lists.ListCardState;
import app.lists.ListComposables;
import app.lists.ListRowState;
import app.restaurants.RestaurantCardState;
import app.rows.RowComposables;
import app.rows.RowItemState;
import app.sections.SectionComposables;
import app.sections.SectionFooterState;
import app.sections.SectionItemState;
import app.sections.SectionListState;
import app.sheets.SheetComposables;
import app.sheets.SheetState;
import app.summary.SummaryState;
import app.tiles.TileState;
import app.ui.deals.BannerViews;
import app.ui.deals.LinkButtons;
import app.ui.deals.TileViews;
import app.ui2.CardViews;
import app.ui2.RewardsComponents;
import app.ui2.SummaryViews;

import app.compose.z1_2;

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCardKt;

import d5.g_2;
import d5.u0_2;

import app.compose2.b2_2;
import app.compose2.sa_2;
import app.compose2.x3_2;

import f3.c0_2;

import h3.p1_2;
import h3.s_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import paging.i_2;
import m2.z_2;
import app.scroll.o_2;
import app.network.f_2;
import app.links.c_2;

import w3.q_2;

// Composable lambda that calls the content selected by variant with the captured values.
public final class LambdaWrapper implements Function2 {
    /**
     * Selects the case in invoke; 0 to 28 have their own calls, and any other value, negative ones
     * included, falls to the RestaurantCard default.
     */
    public final int variant;
    /**
     * Second captured value, cast per variant: a q_2 modifier in case 0, a Context in case 10, a
     * List in case 28, and passed uncast in cases 2, 15, 19, 22, 23 and 26.
     */
    public final Object second;
    /**
     * First captured value, cast per variant: usually the state object, but a Function0 in case 1,
     * a String in case 16 and an array of p1_2 in case 14.
     */
    public final Object first;
    /**
     * Forwarded as an argument of its own in cases 1, 3, 8, 15, 19, 22 and 23; in every other case
     * it is used to build the last argument of the call.
     */
    public final int number;

    /**
     * Stores the variant supplied by the caller; since second is declared q_2 here, this form fits
     * the cases that read second as a modifier, such as 0, 6 and 27.
     */
    public LambdaWrapper(int number, int variant, Object first, q_2 second) {
        this.variant = variant;
        this.second = second;
        this.first = first;
        this.number = number;
    }

    /**
     * Returns Unit.INSTANCE in every case. Casting o1 to Integer makes a non-Integer argument
     * throw ClassCastException and a null one NullPointerException; only case 22 reads its value.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0:
                {
                    ContentState state = (ContentState) this.first;
                    q_2 modifier = (q_2) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    // Setting the lowest bit before h3.j_2.o means an even number gains one and an
                    // odd one is unchanged: number 6 becomes 7, number 7 stays 7.
                    ContentComposables.Content(state, modifier, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function0 onItemClick = (Function0) this.first;
                    Function0 onBackClick = (Function0) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    // Here number is the first argument of PointsEarnedScreen, so the last
                    // argument is the fixed result of h3.j_2.o(1) rather than being derived from
                    // number.
                    int changed = h3.j_2.o(1);
                    RewardsComponents.PointsEarnedScreen(this.number, onItemClick, onBackClick, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    z1_2 holder = (z1_2) this.first;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    int changed = h3.j_2.o(this.number | 1);
                    // The call goes to the captured holder itself, and second is passed without a
                    // cast, so any object type gets through here.
                    holder.a(this.second, composer, changed);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    LabelState state = (LabelState) this.first;
                    String text = (String) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    // As in case 1, number goes to Label as a plain argument and the last argument
                    // comes from h3.j_2.o(1).
                    int changed = h3.j_2.o(1);
                    LabelComposables.Label(state, text, this.number, composer, changed);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    b2_2 colors = (b2_2) this.first;
                    c0_2 shapes = (c0_2) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    x3_2.l(colors, shapes, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    u0_2 textStyle = (u0_2) this.first;
                    Function2 content = (Function2) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    sa_2.a(textStyle, content, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    SectionListState state = (SectionListState) this.first;
                    q_2 modifier = (q_2) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    SectionComposables.SectionList(state, modifier, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    SectionItemState state = (SectionItemState) this.first;
                    q_2 modifier = (q_2) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    SectionComposables.SectionItem(state, modifier, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    SectionFooterState state = (SectionFooterState) this.first;
                    q_2 modifier = (q_2) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    // SectionFooter takes the h3.j_2.o(1) value before number, the reverse of the
                    // order used in cases 1 and 3.
                    SectionComposables.SectionFooter(state, modifier, composer, h3.j_2.o(1), this.number);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    CardModel card = (CardModel) this.first;
                    q_2 modifier = (q_2) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    CardViews.Card(card, modifier, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    SheetState state = (SheetState) this.first;
                    // For this variant second must be a Context; a modifier stored here would fail
                    // the cast.
                    Context context = (Context) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    SheetComposables.Sheet(state, context, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    // Summary takes the modifier before the state, unlike the state-first order of
                    // cases 0 and 6.
                    q_2 modifier = (q_2) this.second;
                    SummaryState state = (SummaryState) this.first;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    SummaryViews.Summary(modifier, state, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    CardListState state = (CardListState) this.first;
                    q_2 modifier = (q_2) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    CardComposables.CardList(state, modifier, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    p1_2 value = (p1_2) this.first;
                    Function2 content = (Function2) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    h3.j_2.a(value, content, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    // first must be an array of p1_2 here, whereas case 13 expects a single p1_2;
                    // the two cases call h3.j_2.b and h3.j_2.a respectively.
                    p1_2[] values = (p1_2[]) this.first;
                    Function2 content = (Function2) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    h3.j_2.b(values, content, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    k2.j_2 provider = (k2.j_2) this.first;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    // Same shape as cases 19 and 23: number goes to provider.e as its first
                    // argument and second is passed uncast.
                    int changed = h3.j_2.o(1);
                    provider.e(this.number, this.second, composer, changed);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    String text = (String) this.first;
                    Function0 onClick = (Function0) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    LinkButtons.LinkButton(text, onClick, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    ListRowState state = (ListRowState) this.first;
                    q_2 modifier = (q_2) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    ListComposables.ListRow(state, modifier, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    ListCardState state = (ListCardState) this.first;
                    q_2 modifier = (q_2) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    ListComposables.ListCard(state, modifier, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    i_2 provider = (i_2) this.first;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    int changed = h3.j_2.o(1);
                    provider.e(this.number, this.second, composer, changed);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    BannerState state = (BannerState) this.first;
                    q_2 modifier = (q_2) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    BannerViews.Banner(state, modifier, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    q_2 modifier = (q_2) this.second;
                    TileState state = (TileState) this.first;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    TileViews.Tile(modifier, state, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    z_2 provider = (z_2) this.first;
                    s_2 composer = (s_2) o;
                    // Unlike every other case, this one reads the Integer argument and uses its
                    // two lowest bits to decide whether provider.e runs.
                    int changed = (Integer) o1;
                    // composer.O receives bit 0 and whether the low two bits differ from 2:
                    // changed 2 gives O(0, false), changed 3 gives O(1, true), changed 0 gives
                    // O(0, true). When O returns false, composer.R runs instead of the content.
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        // The last argument is the literal 0 here, not a value from h3.j_2.o.
                        provider.e(this.number, this.second, composer, 0);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    o_2 provider = (o_2) this.first;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    int changed = h3.j_2.o(1);
                    provider.e(this.number, this.second, composer, changed);
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    // first holds the t1_2 scope and second the state, the reverse of the
                    // state-first layout used by most cases; case 25 does the same with y_2.
                    t1_2 scope = (t1_2) this.first;
                    RowItemState state = (RowItemState) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    RowComposables.RowItem(scope, state, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    y_2 scope = (y_2) this.first;
                    ColumnItemState state = (ColumnItemState) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    ColumnComposables.ColumnItem(scope, state, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    f_2 lambda = (f_2) this.first;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    // The lowest bit is set on the result of h3.j_2.o(number) rather than on
                    // number before the call, so number 6 is passed as h3.j_2.o(6) | 1.
                    int changed = h3.j_2.o(this.number) | 1;
                    lambda.b(this.second, composer, changed);
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    DetailState state = (DetailState) this.first;
                    q_2 modifier = (q_2) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    DetailComposables.Detail(state, modifier, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    g_2 text = (g_2) this.first;
                    List inlineContent = (List) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    c_2.a(text, inlineContent, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
            // Reached for any variant outside 0 to 28, such as 29 or -1, so a wrong variant shows
            // up as a ClassCastException when first is not a RestaurantCardState.
            default:
                {
                    RestaurantCardState state = (RestaurantCardState) this.first;
                    q_2 modifier = (q_2) this.second;
                    s_2 composer = (s_2) o;
                    ((Integer) o1).intValue();
                    RestaurantCardKt.RestaurantCard(state, modifier, composer, h3.j_2.o(this.number | 1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes variant 1, the PointsEarnedScreen case that reads both captured values as Function0.
     */
    public LambdaWrapper(int number, int flags, Function0 first, Function0 second) {
        this.variant = 1;
        this.number = number;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes variant 22, the only case that reads the Integer passed to invoke.
     */
    public LambdaWrapper(int number, Object second, z_2 first) {
        this.variant = 22;
        this.first = first;
        this.number = number;
        this.second = second;
    }

    /**
     * Fixes variant 3, pairing a LabelState with the String it is shown with.
     */
    public LambdaWrapper(LabelState first, String second, int number, int flags) {
        this.variant = 3;
        this.first = first;
        this.second = second;
        this.number = number;
    }

    /**
     * Fixes variant 8; number arrives last here and is also passed last to SectionFooter.
     */
    public LambdaWrapper(SectionFooterState first, q_2 second, int flags, int number) {
        this.variant = 8;
        this.first = first;
        this.second = second;
        this.number = number;
    }

    /**
     * Generic form with a caller-chosen variant and untyped values; their types are checked only
     * by the casts in invoke.
     */
    public LambdaWrapper(Object first, int number, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.number = number;
    }

    /**
     * Variant 22 casts first to z_2; with another variant, first must satisfy that case's cast
     * instead.
     */
    public LambdaWrapper(z_2 first, int number, Object second, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.number = number;
        this.second = second;
    }
}
