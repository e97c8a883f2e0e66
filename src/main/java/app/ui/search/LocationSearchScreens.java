/*
 * Renders the location search area from a state object. SearchStateContent lays out a full-width
 * container, then picks one child by the state's runtime type: a location-services prompt, a
 * graphic with header texts, a centered icon, or a rounded text field. Every function follows the
 * same order: it merges caller flags with change checks on its arguments, asks the composer
 * whether to emit or skip, sets up its layout node, and finally gives the composer a lambda
 * rebuilt from the same arguments.
 */
package app.ui.search;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.foundation.layout.h2_2;
import androidx.compose.foundation.layout.n_2;
import androidx.compose.foundation.layout.t0;
import androidx.compose.foundation.layout.v1_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.foundation.layout.x_2;

import com.selnonex.dairyqueen.production.R;

import app.compose3.ComposeComponents;

import app.compose2.sa_2;

import app.feedback.ActionLambda;

import app.forgotpassword.ScreenContentLambda;

import app.graphql.ServiceUtilsKt;

import h3.m1_2;
import h3.q1_2;
import h3.s_2;
import h3.z2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.compose.lambda.LambdaWrapper;

import p5.k_2;

import r4.u0_2;

import features.rewards.RewardsGuestActionHandler;

import theme.DqColorScheme;
import theme.DqThemeKt;
import theme.DqTypography2;
import theme.Space1;
import theme.Space2;

import app.ui2.ModifierExt;

import w3.o_2;
import w3.q_2;

import app.ui.deals.IconKt;
import app.ui.deals.RevalidationComposablesKt;
import app.ui.deals.TextButtons;

public abstract class LocationSearchScreens {
    public static final void SearchStateContent(SearchTopBars state, q_2 modifier, s_2 composer, int i4) {
        composer.Z(1923840650);
        // Bit 4 or 2 records whether the state changed and bit 32 or 16 whether the modifier
        // changed. For example, with i4 = 0 and neither changed, i5 = 2 | 16 = 18.
        int i5 = (composer.f(state) ? 4 : 2) | i4 | (composer.f(modifier) ? 32 : 16);
        // 19 masks bits 16, 2 and 1, so the second argument is false only when i5 & 19 equals 18,
        // meaning both arguments are unchanged and bit 1 is clear. With i5 = 18 the R() branch
        // runs; with a changed state, i5 = 4 | 16 = 20, 20 & 19 = 16, and the content runs.
        if (composer.O(i5 & 1, (i5 & 19) != 18)) {
            q_2 modifierD = h2_2.d(modifier, 1.0f);
            u0_2 measurePolicyD = n_2.d(w3.c_2.a, false);
            long longValue = composer.T;
            // Folds the 64-bit T into an int by XORing its high and low halves; for example,
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int i6 = (int) (longValue ^ (longValue >>> 32));
            m1_2 compositionContextL = composer.l();
            q_2 modifierC = w3.a_2.c(composer, modifierD);
            Function0 constructor = t4.h_2.b;
            composer.b0();
            // When S is true the node is built through k with the constructor; otherwise l0 runs.
            // The h3.j_2 setters below then run in the same fixed order on either path.
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.l0();
            }
            h3.j_2.l(composer, measurePolicyD, t4.h_2.f);
            h3.j_2.l(composer, compositionContextL, t4.h_2.e);
            h3.j_2.g(composer, i6, t4.h_2.g);
            h3.j_2.j(composer, t4.h_2.h);
            h3.j_2.l(composer, modifierC, t4.h_2.d);
            // Branch order matters only for the AuthResult case, which is matched by equals
            // against the singleton and not by type. Each branch wraps its child between X with
            // its own key and p(false).
            if (state instanceof EnableLocationServices) {
                composer.X(-221986412);
                // i5 & 14 forwards only the state's change bits (2, 4, 8) to the child, which then
                // skips its own state check.
                SearchWithLocationContent((EnableLocationServices) state, composer, i5 & 14);
                composer.p(false);
            } else if (state instanceof NoLocationsFound) {
                composer.X(-221983058);
                LocationPermissionContent((NoLocationsFound) state, composer, i5 & 14);
                composer.p(false);
            } else if (state.equals(AuthResult.INSTANCE)) {
                composer.X(-221980243);
                w3.j_2 alignment = w3.c_2.e;
                ComposeComponents.TintedIcon(0, 0, composer, androidx.compose.foundation.layout.s_2.a.a(o_2.b, alignment));
                composer.p(false);
            } else {
                if (!(state instanceof LocationsFound)) {
                    // Any state that matches none of the four cases ends in the exception returned
                    // by noWhenBranchMatched.
                    throw ServiceUtilsKt.noWhenBranchMatched(-221988849, composer, false);
                }
                composer.X(-221976180);
                ErrorContent((LocationsFound) state, null, composer, i5 & 14);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.R();
        }
        q1_2 scopeUpdateR = composer.r();
        // r() can return null, in which case no lambda is stored; otherwise its d field gets an
        // ActionLambda holding the same state, flags and modifier.
        if (scopeUpdateR != null) {
            scopeUpdateR.d = new ActionLambda(state, i4, 15, modifier);
        }
    }

    public static final void SearchWithLocationContent(EnableLocationServices state, s_2 composer, int i4) {
        int i5;
        composer.Z(-112473183);
        // The state is checked only when the caller passed neither bit 2 nor bit 4, so the
        // caller's known change status is kept as given.
        if ((i4 & 6) == 0) {
            i5 = i4 | (composer.f(state) ? 4 : 2);
        } else {
            i5 = i4;
        }
        // The content is skipped only when i5 & 3 equals 2, meaning the state is unchanged and bit
        // 1 is clear.
        if (composer.O(i5 & 1, (i5 & 3) != 2)) {
            f0_2 fillModifier = h2_2.c;
            Space2 space2 = Space2.INSTANCE;
            // Fill-size modifier with symmetric padding of Space2 on one axis, chosen by the
            // trailing 1.
            q_2 modifierG = ModifierExt.paddingSymmetric(fillModifier, null, space2, 1);
            x_2 measurePolicy = v_2.a(androidx.compose.foundation.layout.g_2.c, w3.c_2.n, composer, 48);
            long longValue = composer.T;
            int i6 = (int) (longValue ^ (longValue >>> 32));
            m1_2 compositionContextL = composer.l();
            q_2 modifierC = w3.a_2.c(composer, modifierG);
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
            String text = state.text;
            d5.u0_2 body1 = ((DqTypography2) composer.j(DqThemeKt.localTypography)).body1;
            // Message text in the neutral secondary color with body1 type, both read from the
            // theme's locals on every run.
            sa_2.b(text, null, ((DqColorScheme) composer.j(DqThemeKt.localColorScheme)).textIconNeutralSecondaryBase, 0L, null, null, null, 0L, new k_2(3), 0L, 0, false, 0, 0, body1, composer, 0, 0, 130042);
            ComposeComponents.PaddedSpacer(space2, null, null, composer, 6, 6);
            // Button with the state's label and a locate icon; tapping it calls the state's
            // turnOnLocation callback.
            TextButtons.ClickableLabel(state.buttonText, R.drawable.ic_locate, state.turnOnLocation, null, 0L, null, composer, 0, 56);
            composer.p(true);
        } else {
            composer.R();
        }
        q1_2 scopeUpdateR = composer.r();
        if (scopeUpdateR != null) {
            // The lambda keeps the original i4, not the merged i5.
            scopeUpdateR.d = new ScreenContentLambda(state, i4, 23);
        }
    }

    public static final void ErrorContent(LocationsFound state, q_2 modifier, s_2 composer, int i4) {
        o_2 modifierCompanion;
        Object obj;
        int $dirty;
        // Bit 8 of i4 chooses h over f for the state check; 48 is always ORed in, so the modifier
        // argument is never checked for changes.
        int i5 = ((i4 & 6) == 0 ? (((i4 & 8) == 0 ? composer.f(state) : composer.h(state)) ? 4 : 2) | i4 : i4) | 48;
        composer.Z(2053854198);
        if (composer.O(i5 & 1, (i5 & 19) != 18)) {
            Space2 space2 = Space2.INSTANCE;
            v1_2 paddingValues = ModifierExt.paddingValues(7);
            // The cached handler is rebuilt only when the state's bits equal 4, or when bit 8 is
            // set and h reports the state. For example, i5 & 14 == 2 with bit 8 clear gives $dirty
            // = 0.
            if ((i5 & 14) != 4 && ((i5 & 8) == 0 || !composer.h(state))) {
                $dirty = 0;
            } else {
                $dirty = 1;
            }
            obj = composer.L();
            // The handler is also created when L() returns the h3.o_2.a marker, so a
            // RewardsGuestActionHandler for this state is stored through i0 on the first run and
            // reused later.
            if ($dirty != 0 || obj == h3.o_2.a) {
                obj = new RewardsGuestActionHandler(state, 1);
                composer.i0(obj);
            }
            Function1 function = (Function1) obj;
            modifierCompanion = o_2.b;
            // Moves the modifier's bits (16, 32, 64) down into the first argument's slot (2, 4,
            // 8). For example, i5 = 52 gives 52 >> 3 = 6, and 6 & 14 = 6.
            int i6 = (i5 >> 3) & 14;
            RevalidationComposablesKt.RoundedTextField(modifierCompanion, null, paddingValues, null, null, null, false, null, function, composer, i6 | 384, 506);
            // The caller's modifier is replaced by o_2.b when content runs, and that value is what
            // the stored lambda receives.
            modifier = modifierCompanion;
        } else {
            composer.R();
        }
        q1_2 scopeUpdateR = composer.r();
        if (scopeUpdateR != null) {
            scopeUpdateR.d = new LambdaWrapper(state, i4, 27, modifier);
        }
    }

    public static final void LocationPermissionContent(NoLocationsFound state, s_2 composer, int i4) {
        int i5;
        composer.Z(-238463233);
        if ((i4 & 6) == 0) {
            i5 = i4 | (composer.f(state) ? 4 : 2);
        } else {
            i5 = i4;
        }
        if (composer.O(i5 & 1, (i5 & 3) != 2)) {
            f0_2 fillModifier = h2_2.c;
            androidx.compose.foundation.layout.b_2 arrangement = androidx.compose.foundation.layout.g_2.c;
            w3.h_2 alignment = w3.c_2.n;
            x_2 measurePolicy = v_2.a(arrangement, alignment, composer, 48);
            long longValue = composer.T;
            int i6 = (int) (longValue ^ (longValue >>> 32));
            m1_2 compositionContextL = composer.l();
            q_2 modifierC = w3.a_2.c(composer, fillModifier);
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
            Space2 space2 = Space2.INSTANCE;
            ComposeComponents.PaddedSpacer(space2, null, null, composer, 6, 6);
            // Location search graphic labeled with the state's content description and placed with
            // the column's alignment through t0.
            androidx.compose.foundation.q_2.c(IconKt.painter(R.drawable.img_location_search_graphic_rebrand, 0, composer), state.iconContentDescription, new t0(alignment), null, null, 0.0f, null, composer, f4.a_2.$stable, 120);
            ComposeComponents.PaddedSpacer(space2, null, null, composer, 6, 6);
            String str = state.header;
            z2_2 compositionLocal = DqThemeKt.localTypography;
            d5.u0_2 textStyle2 = ((DqTypography2) composer.j(compositionLocal)).h6Bold;
            z2_2 compositionLocal2 = DqThemeKt.localColorScheme;
            sa_2.b(str, null, ((DqColorScheme) composer.j(compositionLocal2)).textIconNeutralPrimary, 0L, null, null, null, 0L, new k_2(3), 0L, 0, false, 0, 0, textStyle2, composer, 0, 0, 130042);
            // Space1 gives a smaller gap between header and subheader than the Space2 gaps above.
            ComposeComponents.PaddedSpacer(Space1.INSTANCE, null, null, composer, 6, 6);
            String subHeader = state.subHeader;
            d5.u0_2 body1 = ((DqTypography2) composer.j(compositionLocal)).body1;
            sa_2.b(subHeader, null, ((DqColorScheme) composer.j(compositionLocal2)).textIconNeutralSecondaryBase, 0L, null, null, null, 0L, new k_2(3), 0L, 0, false, 0, 0, body1, composer, 0, 0, 130042);
            composer.p(true);
        } else {
            composer.R();
        }
        q1_2 scopeUpdateR = composer.r();
        if (scopeUpdateR != null) {
            scopeUpdateR.d = new ScreenContentLambda(state, i4, 22);
        }
    }
}
