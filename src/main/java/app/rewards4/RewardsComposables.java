/*
 * Composable functions that draw a scan-screen reward card. showRewardCard puts a
 * RewardsScreenLambda into a surface, and that content calls showRedeemable and showPointsRow;
 * showRedeemable then picks showIconRow or showBadge by background type. Each function opens a
 * group with a fixed key and packs per-parameter change bits into a dirty word. It runs its body
 * only when composer.O allows it, and calls composer.R() otherwise. At the end, when composer.r()
 * returns a scope, each function stores a lambda holding its own arguments in the scope's d field
 * so that it can be called again.
 */
package app.rewards4;

import android.content.Context;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.d2_2;
import androidx.compose.foundation.layout.h2_2;
import app.compose.AndroidCompositionLocals_androidKt;

import app.actions.NoOpAction;
import app.drawing.ColorDrawLambda;
import app.graphql.ServiceUtilsKt;
import app.imagecard.UrlContextLambda;
import app.loyalty.model.ImageBackground;
import app.loyalty.model.RedeemableBackground;
import app.loyalty.model.TransparentColor;
import app.points.TextPairLambda;
import app.redeemables.IconImageLambda;
import app.redeemables.RedeemableLambda;
import app.ui.deals.PainterResources;
import app.ui2.ModifierExt;

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable;
import com.selnonex.dairyqueen.production.R;

import d5.u0_2;

import app.compose2.m5_2;
import app.compose2.sa_2;

import h3.m1_2;
import h3.q1_2;
import h3.s_2;
import h3.z2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import theme.DqColorScheme;
import theme.DqThemeKt;
import theme.DqTypography2;
import theme.Space1;

import w3.q_2;

public abstract class RewardsComposables {
    public static final int defaultFlags;

    // Builds a sample redeemable when the class is loaded
    static {
        defaultFlags = 0;
        Redeemable.RedeemableType.Reward reward = new Redeemable.RedeemableType.Reward(50, true);
        new Redeemable("", "", "Free Blizzard Size Upgrade", "", "|PSR3XFEY|redeemable:11524", "", 1, reward, 896);
    }

    public static final void showBadge(String url, Context context, s_2 composer, int flags) {
        composer.Z(-798980345);
        // Each parameter takes a three-bit slot. url uses bits 0-2 (4 if composer.f reports a
        // change, else 2). context uses bits 3-5, and is checked here only when the caller left
        // both 0x30 bits clear.
        int dirty = (composer.f(url) ? 4 : 2) | flags;
        if ((flags & 0x30) == 0) {
            dirty |= composer.h(context) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and the "same" bit of each slot. The result equals 18 when url gave
        // 2 and context gave 16 with bit 0 clear, e.g. flags 0 and nothing changed. In that case
        // composer.O receives false, and when O returns false the else branch calls composer.R()
        // instead of drawing.
        if (composer.O(dirty & 1, (dirty & 19) != 18)) {
            // The builder takes the url and is passed to pb.j_2.a. Its built request is then drawn
            // by ab.p_2.a using the h2_2 size chain scaled by 0.35f.
            pb.f_2 builderInstallCache = new pb.f_2(context);
            builderInstallCache.c = url;
            pb.j_2.a(builderInstallCache);
            ab.p_2.a(builderInstallCache.a(), null, h2_2.c(h2_2.d(w3.o_2.b, 1.0f), 0.35f), null, r4.j_2.a, composer, 1573296, 1976);
        } else {
            composer.R();
        }
        // composer.r() may return null, so the lambda is attached only when a scope exists. The
        // lambda keeps the caller's original flags, not the dirty word.
        q1_2 scopeUpdateR = composer.r();
        if (scopeUpdateR != null) {
            scopeUpdateR.d = new UrlContextLambda(url, context, flags, 5);
        }
    }

    public static final void showIconRow(String url, int iconRes, long color, Context context, s_2 composer, int flags) {
        composer.Z(202859886);
        // Four slots are packed here: url in bits 0-2, iconRes in 3-5, color in 6-8 and context in
        // 9-11. context is checked only when the caller left the 0xc00 bits clear.
        int dirty = (composer.f(url) ? 4 : 2) | flags | (composer.d(iconRes) ? 32 : 16) | (composer.e(color) ? 256 : 128);
        if ((flags & 0xc00) == 0) {
            dirty |= composer.h(context) ? 2048 : 1024;
        }
        // 1171 keeps bit 0 plus the "same" bit of each slot (2, 16, 128, 1024). A result of 1170
        // means every argument was reported unchanged.
        if (composer.O(dirty & 1, (dirty & 1171) != 1170)) {
            r4.u0_2 outerBoxMeasurePolicy$iv = androidx.compose.foundation.layout.n_2.d(w3.c_2.a, false);
            long hash$iv = composer.T;
            // Folds the 64-bit hash into an int by XOR-ing its high and low halves, e.g.
            // 0x0000000100000002 gives 3.
            int compositeKeyHash = (int) (hash$iv ^ hash$iv >>> 32);
            m1_2 currentCompositeKeyHash$iv = composer.l();
            w3.o_2 companion = w3.o_2.b;
            q_2 modifier$iv = w3.a_2.c(composer, companion);
            t4.i_2.R0.getClass();
            Function0 factory$iv = t4.h_2.b;
            // A node is opened here. composer.k with the t4.h_2.b factory runs when composer.S is
            // true, and composer.l0() runs otherwise. The composer.p(true) at the end of the
            // branch closes the node, so the two must stay paired.
            composer.b0();
            if (composer.S) {
                composer.k(factory$iv);
            } else {
                composer.l0();
            }
            // The measure policy, the map from composer.l(), the folded hash and the modifier are
            // applied to the node through the t4.h_2 setters before any child is emitted.
            h3.j_2.l(composer, outerBoxMeasurePolicy$iv, t4.h_2.f);
            h3.j_2.l(composer, currentCompositeKeyHash$iv, t4.h_2.e);
            h3.j_2.g(composer, compositeKeyHash, t4.h_2.g);
            h3.j_2.j(composer, t4.h_2.h);
            h3.j_2.l(composer, modifier$iv, t4.h_2.d);
            // (dirty >> 3) & 14 moves the iconRes slot down to slot 0 for painterResource, so a
            // changed iconRes (32) becomes 4.
            f4.a_2 iconPainter = PainterResources.painterResource(iconRes, (dirty >> 3) & 14, composer);
            q_2 sizeModifier = h2_2.d(h2_2.c(companion, 0.35f), 1.0f);
            // The draw lambda is recreated when the color changed
            boolean changed = (dirty & 896) == 256;
            Object objL = composer.L();
            // The lambda is also built on first use, when composer.L() returns the h3.o_2.a
            // marker. composer.i0 then stores it so that later passes with an unchanged color
            // reuse it.
            if (changed || objL == h3.o_2.a) {
                objL = new ColorDrawLambda(12, color);
                composer.i0(objL);
            }
            q_2 modifierF = androidx.compose.ui.draw.g_2.f(sizeModifier, (Function1) objL);
            int $stable = f4.a_2.$stable;
            w3.j_2 alignment = w3.c_2.b;
            // The tinted icon is emitted first and the network image second, inside the same box
            // and both at alignment w3.c_2.b.
            androidx.compose.foundation.q_2.c(iconPainter, null, modifierF, alignment, r4.j_2.c, 0.0f, null, composer, $stable | 27696, 96);
            pb.f_2 requestBuilder = new pb.f_2(context);
            requestBuilder.c = url;
            pb.j_2.a(requestBuilder);
            pb.i_2 tokenRequestBuild = requestBuilder.a();
            // ic_menu_default is passed to ab.p_2.c as the painter that goes with the url request.
            f4.a_2 placeholderResource = PainterResources.painterResource(R.drawable.ic_menu_default, 0, composer);
            ab.p_2.c(tokenRequestBuild, null, h2_2.c(h2_2.d(androidx.compose.foundation.layout.s_2.a.a(companion, alignment), 1.0f), 0.35f), placeholderResource,
                    r4.j_2.b, composer, $stable << 12 | 48, 6, 31720);
            composer.p(true);
        } else {
            composer.R();
        }
        q1_2 scopeUpdateR = composer.r();
        if (scopeUpdateR != null) {
            scopeUpdateR.d = new IconImageLambda(url, iconRes, color, context, flags, 4);
        }
    }

    public static final void showPointsRow(String points, String pointsIconContentDescription, q_2 modifier, s_2 composer, int flags) {
        composer.Z(-1156025360);
        // 3072 fills the modifier slot (bits 9-11), so 1171 always sees bit 10 as "same". As a
        // result, only points, the description and the star resource can make the body run.
        int dirty = flags | (composer.f(points) ? 4 : 2) | (composer.f(pointsIconContentDescription) ? 32 : 16)
                | (composer.d(R.drawable.ic_rewards_points_star) ? 256 : 128) | 3072;
        q_2 modifier2;
        if (composer.O(dirty & 1, (dirty & 1171) != 1170)) {
            androidx.compose.foundation.layout.b_2 rowArrangement = androidx.compose.foundation.layout.g_2.a;
            androidx.compose.foundation.layout.e_2 rowArrangementSpacedBy = ModifierExt.spacing(Space1.Instance);
            // NoOpAction(17) is created once, when the slot holds h3.o_2.a, and is reused on every
            // later pass, so a5.s_2.b receives the same Function1 each time.
            Object obj$iv = composer.L();
            if (obj$iv == h3.o_2.a) {
                obj$iv = new NoOpAction(17);
                composer.i0(obj$iv);
            }
            Function1 onSizeChanged = (Function1) obj$iv;
            w3.o_2 companion = w3.o_2.b;
            q_2 _modifier = a5.s_2.b(companion, true, onSizeChanged);
            // Children are laid out by a row policy with Space1 spacing and w3.c_2.l alignment.
            // The node is then opened and filled with the same steps as in showIconRow.
            d2_2 rowMeasurePolicy = b2_2.a(rowArrangementSpacedBy, w3.c_2.l, composer, 54);
            long hash$iv = composer.T;
            int compositeKeyHash = (int) (hash$iv ^ hash$iv >>> 32);
            m1_2 currentCompositeKeyHash$iv = composer.l();
            q_2 modifier$iv = w3.a_2.c(composer, _modifier);
            t4.i_2.R0.getClass();
            Function0 factory$iv = t4.h_2.b;
            composer.b0();
            if (composer.S) {
                composer.k(factory$iv);
            } else {
                composer.l0();
            }
            h3.j_2.l(composer, rowMeasurePolicy, t4.h_2.f);
            h3.j_2.l(composer, currentCompositeKeyHash$iv, t4.h_2.e);
            h3.j_2.g(composer, compositeKeyHash, t4.h_2.g);
            h3.j_2.j(composer, t4.h_2.h);
            h3.j_2.l(composer, modifier$iv, t4.h_2.d);
            // (dirty >> 6) & 14 hands the star resource's slot (bits 6-8) to painterResource as
            // slot 0.
            f4.a_2 iconPainter = PainterResources.painterResource(R.drawable.ic_rewards_points_star, (dirty >> 6) & 14, composer);
            z2_2 colorSchemeLocal = DqThemeKt.ShapesLocal;
            // The value read through ShapesLocal is used as a DqColorScheme, and its
            // greenSecondary tints both the icon and the points text.
            long greenSecondary = ((DqColorScheme) composer.j(colorSchemeLocal)).greenSecondary;
            // dirty & 112 forwards the description's change bits in the same slot position.
            m5_2.b(iconPainter, pointsIconContentDescription, h2_2.m(companion, 20), greenSecondary, composer, f4.a_2.$stable | 384 | (dirty & 112), 0);
            u0_2 h6Bold = ((DqTypography2) composer.j(DqThemeKt.TypographyLocal)).h6Bold;
            // dirty & 14 forwards the points slot, and the text is drawn in the theme's h6Bold
            // style.
            sa_2.b(points, null, ((DqColorScheme) composer.j(colorSchemeLocal)).greenSecondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, h6Bold, composer,
                    dirty & 14, 0, 131066);
            composer.p(true);
            // The body always uses companion and never the modifier argument. After a full run the
            // restart lambda gets w3.o_2.b; after a skip it gets the caller's modifier.
            modifier2 = companion;
        } else {
            composer.R();
            modifier2 = modifier;
        }
        q1_2 scopeUpdateR = composer.r();
        if (scopeUpdateR != null) {
            scopeUpdateR.d = new TextPairLambda(points, pointsIconContentDescription, modifier2, flags, 3);
        }
    }

    public static final void showRedeemable(String imageUrl, RedeemableBackground redeemableBackground, Context context, s_2 composer, int flags) {
        composer.Z(-1067495990);
        // Three slots: imageUrl in bits 0-2, background in 3-5 and context in 6-8. 147 keeps bit 0
        // plus their "same" bits, so 146 means nothing changed.
        int dirty = (composer.f(imageUrl) ? 4 : 2) | flags | (composer.f(redeemableBackground) ? 32 : 16) | (composer.h(context) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 147) != 146)) {
            if (redeemableBackground instanceof TransparentColor) {
                // Each branch is wrapped in its own group with its own key and closed by
                // composer.p(false), which keeps the two backgrounds in separate groups.
                composer.X(-1834985498);
                TransparentColor transparentColor = (TransparentColor) redeemableBackground;
                // << 3 & 7168 moves the context slot from bits 6-8 to showIconRow's bits 9-11. A
                // changed context (256) arrives as 2048, so showIconRow skips its own context
                // check.
                showIconRow(imageUrl, transparentColor.image, transparentColor.color, context, composer, (dirty & 14) | (dirty << 3) & 7168);
                composer.p(false);
            } else {
                // Only TransparentColor and ImageBackground are handled. Any other value, null
                // included, reaches ServiceUtilsKt.noWhenBranchMatched, and its result is thrown.
                if (!(redeemableBackground instanceof ImageBackground)) {
                    throw ServiceUtilsKt.noWhenBranchMatched(633541685, composer, false);
                }
                composer.X(-1834706157);
                // >> 3 & 112 moves context from bits 6-8 to showBadge's bits 3-5. A changed
                // context (256) becomes 32, which satisfies showBadge's 0x30 check.
                showBadge(imageUrl, context, composer, (dirty & 14) | (dirty >> 3) & 112);
                composer.p(false);
            }
        } else {
            composer.R();
        }
        q1_2 scopeUpdateR = composer.r();
        if (scopeUpdateR != null) {
            scopeUpdateR.d = new RedeemableLambda(imageUrl, redeemableBackground, context, flags, 2);
        }
    }

    public static final void showRewardCard(ScanScreenRewardCardState scanScreenRewardCardState, Context context, s_2 composer, int flags) {
        composer.Z(1264712134);
        // | 16 marks the context slot as unchanged, so only the state argument can make the body
        // run.
        int dirty = (composer.f(scanScreenRewardCardState) ? 4 : 2) | flags | 16;
        if (composer.O(dirty & 1, (dirty & 19) != 18)) {
            // Between composer.T() and composer.q(), the passed context is replaced by the
            // AndroidCompositionLocals_androidKt.b local. The exception is when flags bit 0 is set
            // and composer.y() is false: then composer.R() runs and the argument is kept.
            composer.T();
            if ((flags & 1) != 0 && !composer.y()) {
                composer.R();
            } else {
                context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            }
            composer.q();
            // The card content is a kind-0 RewardsScreenLambda wrapped by p3.k_2.c under a fixed
            // key. It is placed in a surface using the h2_2 chain scaled by 0.8f.
            ScanRewardsComposables.surfaceContainer(h2_2.c(h2_2.d(w3.o_2.b, 1.0f), 0.8f), 0L,
                    p3.k_2.c(538210622, new RewardsScreenLambda(scanScreenRewardCardState, context), composer), composer, 390, 2);
        } else {
            composer.R();
        }
        q1_2 scopeUpdateR = composer.r();
        if (scopeUpdateR != null) {
            // The three-argument constructor gives kind 1, which calls this function again. When
            // the body ran, the context it stores is the one obtained from the local lookup.
            scopeUpdateR.d = new RewardsScreenLambda(scanScreenRewardCardState, context, flags);
        }
    }
}
