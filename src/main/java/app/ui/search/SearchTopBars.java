/*
 * Holds composable pieces for search headers and a statically cached composable. SearchTitleBar
 * draws a padded full-width box with a single text button for choosing a favorite.
 * LocationDetailHeader stacks a back-button app bar, a title, a subtitle and a search field that
 * moves to address search. Both merge change flags, emit or skip based on the composer's answer,
 * and then give the composer an ActionLambda rebuilt from the same arguments.
 */
package app.ui.search;

import androidx.compose.foundation.layout.h2_2;
import androidx.compose.foundation.layout.n_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.foundation.layout.x_2;

import app.checkout3.ComposableSlotRenderer;

import com.selnonex.dairyqueen.production.R;

import app.compose3.AppBarAction;
import app.compose3.AppBarComponents;
import app.compose3.ComposeComponents;

import app.compose2.sa_2;

import app.feedback.ActionLambda;

import h3.m1_2;
import h3.q1_2;
import h3.s_2;
import h3.z2_2;

import kotlin.jvm.functions.Function0;

import p5.k_2;

import r4.u0_2;

import theme.DqColorScheme;
import theme.DqThemeKt;
import theme.DqTypography2;
import theme.Space0Point5;
import theme.Space2;

import app.ui2.ModifierExt;

import w3.o_2;
import w3.q_2;

import app.ui.deals.IconKt;
import app.ui.deals.StateCollector;
import app.ui.deals.TextButtonKt;

public abstract class SearchTopBars {
    /**
     * Built once at class load from a ComposableSlotRenderer with a fixed key, so all callers
     * share one instance.
     */
    public static final p3.f_2 cachedComposable;

    static {
        ComposableSlotRenderer composableSlotRenderer = new ComposableSlotRenderer(8);
        cachedComposable = new p3.f_2(composableSlotRenderer, -869107418, false);
    }

    public static final void SearchTitleBar(EditFavoriteLocationFooterState state, q_2 modifier, s_2 composer, int i4) {
        composer.Z(1846226937);
        // 48 is always ORed in, so the modifier never counts as changed; only the state's change
        // bits (4 or 2) decide whether the body is skipped.
        int i5 = (composer.f(state) ? 4 : 2) | i4 | 48;
        q_2 modifier2;
        if (composer.O(i5 & 1, (i5 & 19) != 18)) {
            // While drawing, the caller's modifier is ignored and o_2.b is used, with full width
            // and Space2 padding on all sides.
            modifier2 = o_2.b;
            q_2 modifierC = ModifierExt.paddingAll(h2_2.d(modifier2, 1.0f), Space2.INSTANCE);
            u0_2 measurePolicyD = n_2.d(w3.c_2.a, false);
            long longValue = composer.T;
            int i6 = (int) (longValue ^ (longValue >>> 32));
            m1_2 compositionContextL = composer.l();
            q_2 modifierC2 = w3.a_2.c(composer, modifierC);
            Function0 constructor = t4.h_2.b;
            composer.b0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.l0();
            }
            h3.j_2.l(composer, measurePolicyD, t4.h_2.f);
            h3.j_2.l(composer, compositionContextL, t4.h_2.e);
            h3.j_2.g(composer, i6, t4.h_2.g);
            h3.j_2.j(composer, t4.h_2.h);
            h3.j_2.l(composer, modifierC2, t4.h_2.d);
            // The button shows selectFavoriteLabel and calls selectFavorite on tap; the rest use
            // defaults chosen by the mask 60.
            TextButtonKt.showTextButton(state.selectFavoriteLabel, state.selectFavorite, null, false, null, null, composer, 0, 60);
            composer.p(true);
        } else {
            composer.R();
            // On the skip path the caller's modifier is kept and passed on to the stored lambda.
            modifier2 = modifier;
        }
        q1_2 scopeUpdateR = composer.r();
        if (scopeUpdateR != null) {
            scopeUpdateR.d = new ActionLambda(state, i4, 13, modifier2);
        }
    }

    public static final void LocationDetailHeader(EditFavoriteLocationHeaderState header, q_2 modifier, s_2 composer, int i4) {
        composer.Z(1723438343);
        // As in SearchTitleBar, only the header's change bits can make the check below run the
        // content.
        int i5 = i4 | (composer.f(header) ? 4 : 2) | 48;
        q_2 modifier2;
        if (composer.O(i5 & 1, (i5 & 19) != 18)) {
            x_2 measurePolicy = v_2.a(androidx.compose.foundation.layout.g_2.c, w3.c_2.m, composer, 0);
            long longValue = composer.T;
            int i6 = (int) (longValue ^ (longValue >>> 32));
            m1_2 compositionContextL = composer.l();
            o_2 modifierCompanion = o_2.b;
            q_2 modifierC = w3.a_2.c(composer, modifierCompanion);
            Function0 constructor = t4.h_2.b;
            composer.b0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.l0();
            }
            h3.j_2.l(composer, measurePolicy, t4.h_2.f);
            h3.j_2.l(composer, compositionContextL, t4.h_2.e);
            h3.j_2.g(composer, i6, t4.h_2.g);
            h3.j_2.j(composer, t4.h_2.h);
            h3.j_2.l(composer, modifierC, t4.h_2.d);
            // Back action with the back icon, the header's content description and goBack as the
            // tap handler.
            AppBarAction appBarAction = new AppBarAction(IconKt.painter(R.drawable.ic_back, 0, composer), header.goBackContentDescription, header.goBack, true);
            z2_2 compositionLocal = DqThemeKt.localColorScheme;
            long j4 = ((DqColorScheme) composer.j(compositionLocal)).backNeutralPrimaryBase;
            // Title bar with an empty title, the back action and the theme's neutral primary
            // background color.
            AppBarComponents.titleBar("", null, appBarAction, j4, 0, null, null, composer, f4.a_2.$stable << 6 | 0x6006, 98);
            Space2 space2 = Space2.INSTANCE;
            ComposeComponents.PaddedSpacer(space2, null, null, composer, 6, 6);
            String str = header.title;
            z2_2 compositionLocal2 = DqThemeKt.localTypography;
            d5.u0_2 textStyle2 = ((DqTypography2) composer.j(compositionLocal2)).h2Bold;
            long j5 = ((DqColorScheme) composer.j(compositionLocal)).textIconBrandPrimary;
            // Title spans full width with symmetric Space2 padding and h2Bold brand color; the 48
            // flag marks the modifier argument as given.
            sa_2.b(str, ModifierExt.paddingSymmetric(h2_2.d(modifierCompanion, 1.0f), space2, null, 2), j5, 0L, null, null, null, 0L, new k_2(1), 0L, 0, false, 0, 0, textStyle2, composer, 48, 0, 130040);
            String subTitle = header.subTitle;
            d5.u0_2 body1 = ((DqTypography2) composer.j(compositionLocal2)).body1;
            long j6 = ((DqColorScheme) composer.j(compositionLocal)).textIconNeutralPrimary;
            // Subtitle uses the same width and padding as the title, but body1 type and the
            // neutral primary text color.
            sa_2.b(subTitle, ModifierExt.paddingSymmetric(h2_2.d(modifierCompanion, 1.0f), space2, null, 2), j6, 0L, null, null, null, 0L, new k_2(1), 0L, 0, false, 0, 0, body1, composer, 48, 0, 130040);
            ComposeComponents.PaddedSpacer(Space0Point5.INSTANCE, null, null, composer, 6, 6);
            // The search field shows the placeholder and calls goToAddressSearch, placed after a
            // Space0Point5 gap.
            StateCollector.SearchField(header.searchBarPlaceholder, header.goToAddressSearch, composer, 0);
            composer.p(true);
            modifier2 = modifierCompanion;
        } else {
            composer.R();
            modifier2 = modifier;
        }
        q1_2 scopeUpdateR = composer.r();
        if (scopeUpdateR != null) {
            // The lambda keeps the original i4 and the modifier actually used: o_2.b after
            // drawing, or the caller's modifier after a skip.
            scopeUpdateR.d = new ActionLambda(header, i4, 14, modifier2);
        }
    }
}
