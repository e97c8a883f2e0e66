/*
 * Composable lambda over a CheckoutPointsCardState that draws a rewards card. Key 0, set by the
 * one-argument constructor, lays out a padded, coloured column with spacers between its children:
 * a header image, a title, a subtitle, a points header and, when present, a create-account text
 * button. Key 1, set by the two-argument constructor, re-runs RewardsCardUi.renderRewardsCard for
 * the same state. Colours and text styles are read through the composer from the theme locals each
 * time the branch runs.
 */
package app.checkout.ui;

import androidx.compose.foundation.layout.h2_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.ui.graphics.d0_2;

import app.compose3.ComposeComponents;
import app.ui.deals.PainterProvider;
import app.ui.deals.TextButtonKt;
import app.ui2.ModifierExt;

import d5.u0_2;

import app.compose2.sa_2;

import h3.j_2;
import h3.m1_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import p5.k_2;

import t4.h_2;
import t4.i_2;

import theme.AppColorScheme;
import theme.AppThemeKt;
import theme.AppTypography;
import theme.Space1;
import theme.Space2;
import theme.Space3;

import w3.o_2;
import w3.q_2;

public final class OrderSummaryContent implements Function2 {
    public final int key;
    public final CheckoutPointsCardState summary;

    public OrderSummaryContent(CheckoutPointsCardState checkoutPointsCardState) {
        this.key = 0;
        this.summary = checkoutPointsCardState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.key) {
            case 0:
                s_2 composer = (s_2) composerArg;
                int intValue = (Integer) changedArg;
                // A changed value of 2 makes (2 & 3) == 2, so false is passed; when O returns
                // false the whole card is skipped and R is called.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // The background colour is read from the colour-scheme local on every pass
                    // through this branch, not stored in the state.
                    q_2 background = androidx.compose.foundation.q_2.g(o_2.b, ((AppColorScheme) composer.j(AppThemeKt.colorSchemeLocal)).backNeutralPrimaryHigh, d0_2.b);
                    // Space2 and Space3 set both the padding here and the spacers below, so
                    // changing them also moves the gaps between children.
                    Space2 space2 = Space2.instance;
                    Space3 space3 = Space3.instance;
                    q_2 padded = ModifierExt.padding(background, space2, space3);
                    x_2 measurePolicy = v_2.a(androidx.compose.foundation.layout.g_2.c, w3.c_2.n, composer, 48);
                    long keyHash = composer.T;
                    // Folds the 64-bit T into an int by XORing its two halves; for T = 0x100000002
                    // the high half 1 and the low half 2 give 3.
                    int hash = (int) (keyHash ^ (keyHash >>> 32));
                    m1_2 localMap = composer.l();
                    q_2 materialized = w3.a_2.c(composer, padded);
                    i_2.R0.getClass();
                    Function0 factory = h_2.b;
                    // b0 is paired with the closing p(true) at the end of this branch; the S flag
                    // chooses k(factory) on one path and l0 on the other.
                    composer.b0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.l0();
                    }
                    // The measure policy, the local map, the folded hash and the materialized
                    // modifier are each passed to j_2 with a different h_2 member before any child
                    // is drawn.
                    j_2.l(composer, measurePolicy, h_2.f);
                    j_2.l(composer, localMap, h_2.e);
                    j_2.g(composer, hash, h_2.g);
                    j_2.j(composer, h_2.h);
                    j_2.l(composer, materialized, h_2.d);
                    // The header image takes rewardsHeaderContentDesc as its content description,
                    // and its flags are f4.a_2.$stable ORed with 384.
                    androidx.compose.foundation.q_2.c(PainterProvider.painter(this.summary.rewardsHeader, 0, composer), this.summary.rewardsHeaderContentDesc, h2_2.q(o_2.b, 125), null, null, 0.0f, null, composer, f4.a_2.$stable | 384, 120);
                    ComposeComponents.spacer(space3, null, null, composer, 6, 6);
                    String title = this.summary.cardTitle;
                    u0_2 titleStyle = ((AppTypography) composer.j(AppThemeKt.typographyLocal)).h5Bold;
                    // The title and subtitle calls differ only in text and style: h5Bold for the
                    // title and caption1 for the subtitle.
                    sa_2.b(title, null, 0L, 0L, null, null, null, 0L, new k_2(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130046);
                    ComposeComponents.spacer(Space1.instance, null, null, composer, 6, 6);
                    String subtitle = this.summary.cardSubtitle;
                    u0_2 subtitleStyle = ((AppTypography) composer.j(AppThemeKt.typographyLocal)).caption1;
                    sa_2.b(subtitle, null, 0L, 0L, null, null, null, 0L, new k_2(3), 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 130046);
                    ComposeComponents.spacer(space2, null, null, composer, 6, 6);
                    RewardsCardUi.renderPointsHeader(this.summary.pointsStar, this.summary.points, this.summary.pointsLabel, composer, 0);
                    CreateAccountButtonContent createAccountButtonContent = this.summary.createAccountButtonContent;
                    // A null createAccountButtonContent leaves out both the button and the spacer
                    // before it. X gets a different key in each branch, and p(false) follows
                    // either one, so both paths make the same number of calls.
                    if (createAccountButtonContent == null) {
                        composer.X(1562988387);
                    } else {
                        composer.X(1562988388);
                        ComposeComponents.spacer(space2, null, null, composer, 6, 6);
                        TextButtonKt.showTextButton(createAccountButtonContent.text, createAccountButtonContent.onClick, null, false, null, null, composer, 0, 60);
                    }
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                s_2 restartComposer = (s_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = j_2.o(1);
                // The incoming changed value is only checked to be an Integer; the card is re-run
                // with j_2.o(1) as its flags.
                RewardsCardUi.renderRewardsCard(this.summary, restartComposer, changedFlags);
                return Unit.INSTANCE;
        }
    }

    public OrderSummaryContent(CheckoutPointsCardState checkoutPointsCardState, int i) {
        this.key = 1;
        this.summary = checkoutPointsCardState;
    }
}
