/*
 * Renders the parts of an upsell sheet from one UpsellBottomSheetState, as a two-argument function
 * whose behavior is chosen by kind. Kind 0 lays out the heading, subheading, an inner i9_2.a
 * container and a dismiss button, and hands a new kind-1 instance to that container as its
 * content. Kind 1 lays out product name, calories, image, an optional size picker, a progress bar,
 * and add-to-order and customize buttons; it hands a kind-2 instance to the add-to-order button.
 * Kind 2 draws only the price text. Every branch gets AppColorScheme and AppTypography by passing
 * AppThemeKt's locals to composer.j.
 */
package app.deals.ui2;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.foundation.layout.g_2;
import androidx.compose.foundation.layout.h2_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.ui.graphics.d0_2;
import androidx.compose.ui.platform.o0_2;

import theme.AppColorScheme;
import theme.AppThemeKt;
import theme.AppTypography;
import theme.Space1Point5;
import theme.Space2;
import theme.SpacingPresets;

import d5.u0_2;

import app.compose2.i9_2;
import app.compose2.sa_2;

import app.compose3.ComposeComponents;

import app.productdetail.state.PDPSizePickerState;

import app.ui.deals.ActionButton;
import app.ui.deals.ActionButtonList;
import app.ui.deals.DealsBadgeList;
import app.ui.deals.TextButtonKt;

import app.ui2.ModifierExt;

import h3.j_2;
import h3.m1_2;
import h3.s_2;
import h3.z2_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.network.f_2;
import app.network.k_2;

import t4.h_2;
import t4.i_2;

import w3.o_2;
import w3.q_2;

public final class DealDetailContent implements Function2 {


    // 0: sheet body, 1: product card, 2: price label
    public final int kind;
    /**
     * Passed by reference to the nested instances this one creates, so all three levels read the
     * same state object.
     */
    public final UpsellBottomSheetState deal;

    /**
     * The int is stored as kind unchanged, with no range check.
     */
    public DealDetailContent(UpsellBottomSheetState deal, int i) {
        this.kind = i;
        this.deal = deal;
    }

    /**
     * Expects first to be an s_2 and second an int; any other type fails at the casts. Every
     * branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                s_2 composer = (s_2) first;
                Object p1 = second;
                int i = (int) p1;
                // The low two bits of the int go to composer.O; when it returns false the whole
                // body is skipped and only composer.R runs, so nothing below reads deal.
                if (composer.O(i & 1, (i & 3) != 2)) {
                    q_2 modifierO = c_2.o(o_2.b);
                    z2_2 compositionLocal = AppThemeKt.LocalAppColorScheme;
                    // The background color is containNeutralPrimaryBase of the current scheme; the
                    // same local is read again below for the inner container's color.
                    q_2 modifierG = androidx.compose.foundation.q_2.g(modifierO, ((AppColorScheme) composer.j(compositionLocal)).containNeutralPrimaryBase, d0_2.b);
                    Space2 space2 = Space2.INSTANCE;
                    // symmetricPadding is called twice, each time on the previous result: first
                    // with Space2 in its first size slot, then with Space1Point5 in its second, so
                    // both paddings stack.
                    q_2 modifierC = ModifierExt.symmetricPadding(modifierG, space2, null, 2);
                    final UpsellBottomSheetState state = this.deal;
                    q_2 modifierF = ModifierExt.symmetricPadding(modifierC, null, Space1Point5.INSTANCE, 1);
                    x_2 columnPolicy = v_2.a(g_2.c, w3.c_2.n, composer, 48);
                    long l2 = composer.T;
                    // Folds the 64-bit composer.T into an int by xoring its high and low halves,
                    // the same formula as Long.hashCode; for example T = 0x100000002 gives 1 ^ 2 =
                    // 3.
                    int i3 = (int) (l2 ^ (l2 >>> 32));
                    m1_2 compositionContextL = composer.l();
                    q_2 modifierD = w3.a_2.c(composer, modifierF);
                    i_2.R0.getClass();
                    Function0 function0 = h_2.b;

                    // b0 is paired with the p(true) at the end of this branch. Between them,
                    // k(function0) runs when composer.S is set and l0 otherwise, and then the five
                    // j_2 calls store the column policy, composition context, folded key and
                    // modifier against the h_2 slots, all before any child is emitted.
                    composer.b0();
                    if (composer.S) {
                        composer.k(function0);
                    } else {
                        composer.l0();
                    }

                    j_2.l(composer, columnPolicy, h_2.f);
                    j_2.l(composer, compositionContextL, h_2.e);
                    j_2.g(composer, i3, h_2.g);
                    j_2.j(composer, h_2.h);
                    j_2.l(composer, modifierD, h_2.d);
                    // Heading and subheading share the typography local, but use the h4Bold and
                    // body2 styles; all other text arguments are passed as null, zero or false.
                    String str = state.heading;
                    z2_2 compositionLocal2 = AppThemeKt.LocalAppTypography;

                    sa_2.b(
                            str,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            ((AppTypography) composer.j(compositionLocal2)).h4Bold,
                            composer,
                            0,
                            0,
                            131070
                    );
                    sa_2.b(
                            state.subheading,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            ((AppTypography) composer.j(compositionLocal2)).body2,
                            composer,
                            0,
                            0,
                            131070
                    );
                    // Space2 spacers separate the text block, the inner container and the dismiss
                    // button.
                    ComposeComponents.Spacer(space2, null, null, composer, 6, 6);


                    // The inner container gets inset8 spacing and the containNeutralPrimaryLowest
                    // color. Its content argument is a new kind-1 DealDetailContent, wrapped by
                    // k_2.c with a fixed key, so the product card is built from the same state.
                    i9_2.a(
                            null,
                            SpacingPresets.inset8,
                            ((AppColorScheme) composer.j(compositionLocal)).containNeutralPrimaryLowest,
                            0L,
                            0.0f,
                            4,
                            null,
                            k_2.c(
                                    -1747311020,
                                    new DealDetailContent(state, 1),
                                    composer
                            ),
                            composer,
                            12779568,
                            89
                    );
                    ComposeComponents.Spacer(space2, null, null, composer, 6, 6);
                    // The dismiss text and the onDismiss callback come straight from the state;
                    // the callback is passed along here, not invoked.
                    ActionButtonList.ActionTextButton(
                            state.dismissButtonText,
                            state.onDismiss,
                            null,
                            composer,
                            0,
                            4
                    );
                    // Closes the b0 opened above; it runs only on the non-skipped path.
                    composer.p(true);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                s_2 composer = (s_2) first;
                int i = (int) second;

                // Same O/R gate as the sheet body.
                if (composer.O(i & 1, (i & 3) != 2)) {
                    Space2 space2 = Space2.INSTANCE;
                    // Unlike the sheet body, this column gets plain Space2 padding and no
                    // background color.
                    q_2 modifierC = ModifierExt.padding(o_2.b, space2);
                    UpsellBottomSheetState state = this.deal;
                    x_2 columnPolicy = v_2.a(g_2.c, w3.c_2.n, composer, 48);
                    long l = composer.T;
                    // Same high/low xor fold of composer.T as in the sheet body.
                    int i2 = (int) (l ^ (l >>> 32));
                    m1_2 compositionContextL = composer.l();
                    q_2 modifierD = w3.a_2.c(composer, modifierC);
                    i_2.R0.getClass();
                    Function0 function0 = h_2.b;

                    // Same b0, then k or l0, then j_2 sequence, closed by the p(true) at the end
                    // of this branch.
                    composer.b0();
                    if (composer.S) {
                        composer.k(function0);
                    } else {
                        composer.l0();
                    }

                    j_2.l(composer, columnPolicy, h_2.f);
                    j_2.l(composer, compositionContextL, h_2.e);
                    j_2.g(composer, i2, h_2.g);
                    j_2.j(composer, h_2.h);
                    j_2.l(composer, modifierD, h_2.d);

                    String productName = state.productName;
                    z2_2 compositionLocal = AppThemeKt.LocalAppTypography;
                    AppTypography appTypography = (AppTypography) composer.j(compositionLocal);
                    // The product name is the only text here that passes an extra p5.k_2(3)
                    // argument in its ninth slot.
                    sa_2.b(
                            productName,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            new p5.k_2(3),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            appTypography.h4Bold,
                            composer,
                            0,
                            0,
                            130046
                    );
                    String str = state.productCalories;
                    u0_2 textStyle2 = ((AppTypography) composer.j(compositionLocal)).caption1;
                    AppColorScheme colorScheme = (AppColorScheme) composer.j(AppThemeKt.LocalAppColorScheme);
                    // Calories use caption1 in textIconNeutralSecondaryHigh, taken from the color
                    // scheme read just above.
                    sa_2.b(
                            str,
                            null,
                            colorScheme.textIconNeutralSecondaryHigh,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyle2,
                            composer,
                            0,
                            0,
                            131066
                    );
                    // Image block at full width (1.0f), with the URL and content description from
                    // state and UpsellSheetKt.sheetContentLambda as its content.
                    ComposeComponents.ContentBlock(
                            state.productImageUrl,
                            state.productImageContentDesc,
                            h2_2.d(o_2.b,1.0f),
                            UpsellSheetKt.sheetContentLambda, composer, 3456
                    );

                    ComposeComponents.Spacer(space2, null, null, composer, 6, 6);
                    List list = state.productSizes;
                    // productSizes is optional: when it is null no size picker is drawn. Each
                    // branch passes its own key to composer.X and closes with p(false), so the
                    // null and non-null paths use distinct keys.
                    if (list == null) {
                        composer.X(-80191862);
                        composer.p(false);
                    } else {
                        composer.X(-80191861);
                        // The picker state pairs the size list with onProductSizeSelected, so a
                        // selection goes back through the deal state's callback.
                        DealsBadgeList.SizePicker(
                                new PDPSizePickerState(list, state.onProductSizeSelected),
                                null,
                                composer,
                                0,
                                2
                        );
                        composer.p(false);
                    }
                    ComposeComponents.Spacer(space2, null, null, composer, 6, 6);


                    // The progress bar is full width and is always given 0.0f.
                    ComposeComponents.LinearProgress(h2_2.d(o_2.b, 1.0f), 0.0f,composer, 6, 2);
                    ComposeComponents.Spacer(space2, null, null, composer, 6, 6);


                    String addToOrderBtnText = state.addToOrderBtnText;
                    Function0 onAddToOrder = state.onAddToOrder;
                    // The add-to-order button is tagged "add_to_order_button"; its content lambda
                    // is a kind-2 instance, wrapped by k_2.c, that draws the price.
                    q_2 TestTag = o0_2.z(o_2.b, "add_to_order_button");
                    f_2 composableLambda = k_2.c(666958956,new DealDetailContent(state,2),composer);
                    // composer2 is only another name for composer, not a second composer.
                    s_2 composer2 = composer;
                    TextButtonKt.showTextButton(addToOrderBtnText, onAddToOrder, TestTag, false, null, composableLambda, composer2, 196992,24);

                    // The customize button uses only its text and onCustomize; its other arguments
                    // are null, zero or false.
                    ActionButton.Render(state.customizeButtonText,state.onCustomize,null,null,null,0L,false,composer2,0,124);

                    // Closes the b0 of this branch on the non-skipped path.
                    composer.p(true);

                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            // Reached for kind 2 and for any value other than 0 or 1; unlike the other branches it
            // has no b0/p pair and emits only one text.
            default: {
                s_2 composer = (s_2) first;
                int i = (int) second;

                if (composer.O(i & 1, (i & 3) != 2)) {
                    String productPrice = this.deal.productPrice;
                    // The price uses caption1Bold in textIconNeutralInverse.
                    u0_2 textStyle2 = ((AppTypography) composer.j(AppThemeKt.LocalAppTypography)).caption1Bold;
                    AppColorScheme colorScheme = (AppColorScheme) composer.j(AppThemeKt.LocalAppColorScheme);
                    sa_2.b(
                            productPrice,
                            null,
                            colorScheme.textIconNeutralInverse,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyle2,
                            composer,
                            0,
                            0,
                            131066
                    );
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
