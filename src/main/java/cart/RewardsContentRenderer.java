/*
 * Draws parts of an applied reward card from an AppliedRewardCardState, chosen by kind: 0 the
 * ActionButton through CartRowState, 1 a close icon, any other the full card row. That row nests a
 * column, which nests a description row; each node is opened by the same composer sequence and
 * closed in reverse. The row's remove control renders a kind-1 instance of this class as its
 * content.
 */
package cart;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.d2_2;
import androidx.compose.foundation.layout.h2_2;
import androidx.compose.foundation.layout.k1_2;

import com.selnonex.dairyqueen.production.R;

import d5.u0_2;

import app.compose2.m5_2;
import app.compose2.sa_2;

import h3.m1_2;
import h3.z2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui2.ModifierExt;

import app.ui.deals.IconKt;

import app.compose3.ComposeComponents;
import theme.DqColorScheme;
import theme.DqThemeKt;
import theme.DqTypography2;
import theme.Space0Point5;
import theme.Space2;

public final class RewardsContentRenderer implements Function2 {
    public final int kind;
    public final AppliedRewardCardState state;

    /**
     * The int argument does not set kind here: this constructor always yields kind 0, the
     * ActionButton branch.
     */
    public RewardsContentRenderer(AppliedRewardCardState appliedRewardCardState, int i) {
        this.kind = 0;
        this.state = appliedRewardCardState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h3.s_2 composer = (h3.s_2) obj;
        // i is the kind given to the nested renderer built for the remove control, selecting the
        // close-icon branch.
        int i = 1;
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                CartRowState.ActionButton(this.state, composer, h3.j_2.o(1));
                return Unit.INSTANCE;
            case 1:
                int intValue = ((Number) obj2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // The close icon is labelled with removeContentDescription and tinted with
                    // textIconBrandPrimary.
                    m5_2.b(IconKt.icon(R.drawable.ic_close, 0, composer), this.state.removeContentDescription, null, ((DqColorScheme) composer.j(DqThemeKt.ShapesLocal)).textIconBrandPrimary, composer, f4.a_2.$stable, 4);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Number) obj2).intValue();
                if (composer.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Space2 space2 = Space2.INSTANCE;
                    w3.o_2 companion = w3.o_2.b;
                    // Row modifier: Space2 padding on the companion modifier, then h2_2.d with
                    // 1.0f; the column below uses the same call with 0.8f.
                    w3.q_2 rowModifier = h2_2.d(ModifierExt.padding(companion, space2), 1.0f);
                    androidx.compose.foundation.layout.b_2 horizontalArrangement = androidx.compose.foundation.layout.g_2.a;
                    w3.i_2 verticalAlignment = w3.c_2.k;
                    d2_2 rowPolicy = b2_2.a(horizontalArrangement, verticalAlignment, composer, 48);
                    long rowHash = composer.T;
                    // The 64-bit composer.T is folded to an int by XOR of its high and low halves:
                    // 0x0000000100000002 gives 1 ^ 2 = 3.
                    int rowKeyHash = (int) (rowHash ^ rowHash >>> 32);
                    m1_2 rowLocals = composer.l();
                    w3.q_2 rowMaterialized = w3.a_2.c(composer, rowModifier);
                    t4.i_2.R0.getClass();
                    Function0 function0 = t4.h_2.b;
                    // Outer row node: check icon, text column, close button
                    composer.b0();
                    // Branch on composer.S: k receives the node factory from t4.h_2.b, otherwise
                    // l0 is called; the column and description row repeat this exact sequence.
                    if (composer.S) {
                        composer.k(function0);
                    } else {
                        composer.l0();
                    }
                    // After the node is opened, the policy, locals, key hash and materialized
                    // modifier are written in this order through setters from t4.h_2, which the
                    // nested nodes reuse.
                    t4.f_2 setPolicy = t4.h_2.f;
                    h3.j_2.l(composer, rowPolicy, setPolicy);
                    t4.f_2 setLocals = t4.h_2.e;
                    h3.j_2.l(composer, rowLocals, setLocals);
                    Integer rowKey = rowKeyHash;
                    t4.f_2 setKeyHash = t4.h_2.g;
                    h3.j_2.g(composer, rowKey, setKeyHash);
                    t4.e_2 applyKeyHash = t4.h_2.h;
                    h3.j_2.j(composer, applyKeyHash);
                    t4.f_2 setModifier = t4.h_2.d;
                    h3.j_2.l(composer, rowMaterialized, setModifier);
                    f4.a_2 checkIcon = IconKt.icon(R.drawable.ic_green_check_rebrand, 0, composer);
                    // The check icon and the carrot icon share these flags: f4.a_2.$stable
                    // combined with 432.
                    int iconFlags = f4.a_2.$stable | 432;
                    m5_2.a(checkIcon, null, null, composer, iconFlags);
                    ComposeComponents.PaddedSpacer(null, space2, null, composer, 48, 5);
                    w3.q_2 columnModifier = h2_2.d(companion, 0.8f);
                    androidx.compose.foundation.layout.x_2 columnPolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.g_2.c, w3.c_2.m, composer, 0);
                    long columnHash = composer.T;
                    int columnKeyHash = (int) (columnHash ^ columnHash >>> 32);
                    m1_2 columnLocals = composer.l();
                    w3.q_2 columnMaterialized = w3.a_2.c(composer, columnModifier);
                    composer.b0();
                    if (composer.S) {
                        composer.k(function0);
                    } else {
                        composer.l0();
                    }
                    h3.j_2.l(composer, columnPolicy, setPolicy);
                    h3.j_2.l(composer, columnLocals, setLocals);
                    com.google.protobuf.p0_2.N(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    h3.j_2.l(composer, columnMaterialized, setModifier);
                    AppliedRewardCardState cardState = this.state;
                    // Title text is colored with textPrimary from ShapesLocal and styled with
                    // titleSmall from SpacingLocal.
                    String str = cardState.title;
                    z2_2 compositionLocal = DqThemeKt.SpacingLocal;
                    u0_2 titleStyle = ((DqTypography2) composer.j(compositionLocal)).titleSmall;
                    sa_2.b(str, null, ((DqColorScheme) composer.j(DqThemeKt.ShapesLocal)).textPrimary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                    Space0Point5 space0Point5 = Space0Point5.INSTANCE;
                    ComposeComponents.PaddedSpacer(space0Point5, null, null, composer, 6, 6);
                    d2_2 descriptionPolicy = b2_2.a(horizontalArrangement, verticalAlignment, composer, 48);
                    long descriptionHash = composer.T;
                    int descriptionKeyHash = (int) (descriptionHash ^ descriptionHash >>> 32);
                    m1_2 descriptionLocals = composer.l();
                    w3.q_2 descriptionMaterialized = w3.a_2.c(composer, companion);
                    composer.b0();
                    if (composer.S) {
                        composer.k(function0);
                    } else {
                        composer.l0();
                    }
                    h3.j_2.l(composer, descriptionPolicy, setPolicy);
                    h3.j_2.l(composer, descriptionLocals, setLocals);
                    com.google.protobuf.p0_2.N(descriptionKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    h3.j_2.l(composer, descriptionMaterialized, setModifier);
                    // The description uses bodySmall and passes 0L where the title passes its
                    // textPrimary color.
                    sa_2.b(cardState.description, null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, ((DqTypography2) composer.j(compositionLocal)).bodySmall, composer, 0, 24960, 110590);
                    // The right-pointing carrot icon has no content description and gets h2_2.m
                    // with 12 plus Space0Point5 padding passed to paddingSides.
                    m5_2.b(IconKt.icon(R.drawable.ic_carrot_right, 0, composer), null, ModifierExt.paddingSides(h2_2.m(companion, 12), null, null, space0Point5, null, 11), 0L, composer, iconFlags, 8);
                    // These two closes end the description row and then the column, so the spacer
                    // and remove control that follow attach to the outer row, which the last
                    // composer.p(true) closes.
                    composer.p(true);
                    composer.p(true);
                    // The weight handed to k1_2 must be positive; the constant 1.0f passes, so
                    // j2.a_2.a is not reached.
                    if (!(1.0f > 0.0d)) {
                        j2.a_2.a("invalid weight; must be greater than zero");
                    }
                    ComposeComponents.PaddedSpacer(null, null, new k1_2(1.0f, true), composer, 0, 3);
                    // The remove control calls onRemoveClick, and its content is a kind-1
                    // RewardsContentRenderer wrapped by p3.k_2.c, which draws the close icon.
                    e3.r_2.l(cardState.onRemoveClick, null, false, null, null, p3.k_2.c(1289198281, new RewardsContentRenderer(cardState, i, (byte) 0), composer), composer, 1572864, 62);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * This overload sets kind from i; the byte argument only selects the constructor signature.
     */
    public RewardsContentRenderer(AppliedRewardCardState appliedRewardCardState, int i, byte b) {
        this.kind = i;
        this.state = appliedRewardCardState;
    }
}
