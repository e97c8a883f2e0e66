/*
 * Either draws the body of a reward card or calls showRewardCard again, depending on which
 * constructor built the object. Kind 0 opens a column node and emits, from top to bottom: the
 * redeemable image, the points row, the title, the barcode and the view-details button. These are
 * separated by spacers and by boxes built from y_2.a.b(companion3, true), and all of them are fed
 * from the fields of one ScanScreenRewardCardState. Kind 1 passes the stored state and context
 * back into RewardsComposables.showRewardCard with fresh flags.
 */
package app.rewards4;

import android.content.Context;

import androidx.compose.foundation.layout.v_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.foundation.layout.y_2;
import androidx.compose.ui.graphics.w_2;

import app.compose3.ComposeComponents;

import app.ui.deals.ActionButton;

import app.ui2.BarcodeView;
import app.ui2.ModifierExt;

import d5.u0_2;

import app.compose2.sa_2;

import h3.m1_2;
import h3.s_2;
import h3.z2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import theme.DqColorScheme;
import theme.DqThemeKt;
import theme.DqTypography2;
import theme.Space1;
import theme.Space2;
import theme.Space4;

import w3.q_2;

public final class RewardsScreenLambda implements Function2 {

    public final ScanScreenRewardCardState item;
    public final Context context;
    /**
     * The two-argument constructor sets 0 (card content), and the three-argument constructor sets
     * 1 (restart).
     */
    public final int kind;

    public RewardsScreenLambda(ScanScreenRewardCardState states, Context context) {
        this.kind = 0;
        this.item = states;
        this.context = context;
    }

    public RewardsScreenLambda(ScanScreenRewardCardState states, Context context, int flags) {
        this.kind = 1;
        this.item = states;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    s_2 composer = (s_2) obj;
                    int changed = (Integer) obj2;
                    // (changed & 3) equals 2 only when bit 1 is set and bit 0 is clear, e.g.
                    // changed 2. composer.O then receives false, and when O returns false the else
                    // branch calls composer.R().
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        x_2 columnMeasurePolicy = v_2.a(androidx.compose.foundation.layout.g_2.c, w3.c_2.n, composer, 48);
                        long hash = composer.T;
                        int compositeKeyHash = (int) (hash ^ hash >>> 32);
                        m1_2 localMap = composer.l();
                        w3.o_2 companion3 = w3.o_2.b;
                        q_2 modifier = w3.a_2.c(composer, companion3);
                        t4.i_2.R0.getClass();
                        Function0 factory = t4.h_2.b;
                        // The column node is opened here, with t4.h_2.b as the factory when
                        // composer.S is true. The h3.j_2 calls below apply the policy, map, hash
                        // and modifier, and composer.p(true) at the end of the branch closes the
                        // node.
                        composer.b0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.l0();
                        }
                        h3.j_2.l(composer, columnMeasurePolicy, t4.h_2.f);
                        h3.j_2.l(composer, localMap, t4.h_2.e);
                        h3.j_2.g(composer, compositeKeyHash, t4.h_2.g);
                        h3.j_2.j(composer, t4.h_2.h);
                        h3.j_2.l(composer, modifier, t4.h_2.d);
                        ScanScreenRewardCardState scanScreenRewardCardState2 = this.item;
                        // Children are emitted in column order, so reordering these calls reorders
                        // the card. Each child call gets flags 0, so every argument is checked
                        // again by the callee.
                        RewardsComposables.showRedeemable(scanScreenRewardCardState2.imageUrl, scanScreenRewardCardState2.rewardBackground, this.context, composer, 0);
                        ComposeComponents.PaddedSpacer(Space2.Instance, null, null, composer, 6, 6);
                        RewardsComposables.showPointsRow(scanScreenRewardCardState2.points, scanScreenRewardCardState2.pointsIconContentDescription, null, composer, 0);
                        Space1 space1 = Space1.Instance;
                        ComposeComponents.PaddedSpacer(space1, null, null, composer, 6, 6);
                        String title = scanScreenRewardCardState2.title;
                        z2_2 typographyLocal = DqThemeKt.TypographyLocal;
                        u0_2 h4Bold = ((DqTypography2) composer.j(typographyLocal)).h4Bold;
                        long titleColor = w_2.b;
                        // The title is padded with Space4, colored w_2.b and drawn in the theme's
                        // h4Bold style.
                        sa_2.b(title, ModifierExt.paddedBy(companion3, Space4.Instance, null, 2), titleColor, 0L, null, null, null, 0L, new p5.k_2(3), 0L, 2,
                                false, 2, 0, h4Bold, composer, 432, 24960, 109560);
                        ComposeComponents.PaddedSpacer(space1, null, null, composer, 6, 6);
                        y_2 horizontalScope2 = y_2.a;
                        // Three identical boxes built from y_2.a.b(companion3, true) are placed
                        // before the barcode, before the button and after the button.
                        androidx.compose.foundation.layout.n_2.a(horizontalScope2.b(companion3, true), composer, 0);
                        BarcodeView.render(0, 2, composer, scanScreenRewardCardState2.barcode, scanScreenRewardCardState2.barcodeContentDescription, null);
                        ComposeComponents.PaddedSpacer(space1, null, null, composer, 6, 6);
                        androidx.compose.foundation.layout.n_2.a(horizontalScope2.b(companion3, true), composer, 0);
                        // The button style is the theme's linkStyle copied by u0_2.a with the
                        // linkColor read through ShapesLocal. The click handler comes straight
                        // from the state.
                        ActionButton.render(scanScreenRewardCardState2.viewDetailsText, scanScreenRewardCardState2.onViewDetailsClick, null, null,
                                u0_2.a(((DqTypography2) composer.j(typographyLocal)).linkStyle, ((DqColorScheme) composer.j(DqThemeKt.ShapesLocal)).linkColor, 0L, null, null, null, 0L, 0L,
                                null, null, 16777214), 0L, false, composer, 0, 108);
                        androidx.compose.foundation.layout.n_2.a(horizontalScope2.b(companion3, true), composer, 0);
                        composer.p(true);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Restart lambda: recomposes the whole reward card
                    s_2 composer = (s_2) obj;
                    ((Integer) obj2).getClass();
                    // The incoming int is only cast, and its value is replaced by the flags from
                    // h3.j_2.o(1).
                    int changedFlags = h3.j_2.o(1);
                    RewardsComposables.showRewardCard(this.item, this.context, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
