/*
 * Two composables. BackHandler finds a back-dispatch owner, wraps its dispatchers in a g.b_2,
 * keeps an f.g_2 state tied to that wrapper, and feeds onBack and enabled into the state through
 * cached lambdas and h3.k0_2 and m8.b_2 calls. TitleSection emits one layout node holding an
 * optional title, a fixed spacer, an optional description and an optional disclaimer. Both compute
 * dirty bits from changed, run their body only when composer.O returns true (otherwise
 * composer.R), and end by giving the scope from composer.r a lambda that repeats the call. Each
 * cached object is read from composer.L and rebuilt, then passed to composer.i0, when its inputs
 * changed or the slot holds the h3.o_2.a sentinel.
 */
package app.ui2;

import app.compose3.ComposeComponents;
import app.rewards.ui2.UnaryOperator0;
import app.location2.ScreenContentLambda;
import app.theme.AppColorScheme;
import app.theme.AppThemeKt;
import app.theme.AppTypography;
import theme.Space1Point5;
import theme.Space2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ComposeBackHandler {
   public static final void BackHandler(boolean enabled, Function0 onBack, h3.s_2 composer, int changed, int defaults) {
      composer.Z(-361453782);
      // Bit 0 of defaults marks enabled as omitted: its bits are then forced to 6, and enabled
      // becomes true at the start of the body.
      int enabledDefault = defaults & 1;
      int dirty;
      if (enabledDefault != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         // When the caller supplies no bits for enabled, composer.g decides between 4 (true) and 2
         // (false); onBack likewise gets 32 or 16 from composer.h below.
         dirty = (composer.g(enabled) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.h(onBack) ? 32 : 16;
      }

      // 0x13 keeps bits 0, 1 and 4. With changed 0, defaults 0 and both composer.g and composer.h
      // false, dirty is 2|16 = 18, so the second argument is false; a true result (4 or 32) or bit
      // 0 makes it true.
      if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
         if (enabledDefault != 0) {
            enabled = true;
         }

         // d9.a_2 is tried first and f.l_2 only when it yields null; each branch marks composer.X
         // with its own key, and the shared composer.p(false) closes either one.
         Object owner = d9.a_2.a(composer);
         if (owner == null) {
            composer.X(535274673);
            owner = f.l_2.a(composer);
         } else {
            composer.X(535271790);
         }

         composer.p(false);
         if (owner == null) {
            throw new IllegalStateException(
               "No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two."
            );
         }

         boolean ownerChanged = composer.f(owner);
         Object cachedHost = composer.L();
         h3.f_2 empty = h3.o_2.a;
         // The wrapper is rebuilt only for a new owner or an empty slot. An owner of both types
         // contributes both dispatchers; an owner of just one type leaves the other argument null.
         if (ownerChanged || cachedHost == empty) {
            c9.d_2 navigationOwner;
            if (owner instanceof c9.d_2) {
               navigationOwner = (c9.d_2)owner;
            } else {
               navigationOwner = null;
            }

            c9.c_2 navigationDispatcher = navigationOwner != null ? navigationOwner.getNavigationEventDispatcher() : null;
            e.i0_2 backPressedOwner;
            if (owner instanceof e.i0_2) {
               backPressedOwner = (e.i0_2)owner;
            } else {
               backPressedOwner = null;
            }

            e.g0_2 backPressedDispatcher = backPressedOwner != null ? backPressedOwner.getOnBackPressedDispatcher() : null;
            cachedHost = new g.b_2(navigationDispatcher, backPressedDispatcher);
            composer.i0(cachedHost);
         }

         g.b_2 compositeBackHandler = (g.b_2)cachedHost;
         // The value read from composer.T is stored in f.b_2 with the owner; a change in it or in
         // the wrapper creates a fresh f.g_2.
         long compositeKey = composer.T;
         boolean keyChanged = composer.f(compositeBackHandler) | composer.e(compositeKey);
         Object cachedState = composer.L();
         if (keyChanged || cachedState == empty) {
            f.b_2 handlerInfo = new f.b_2(owner, compositeKey);
            f.g_2 newState = new f.g_2(handlerInfo);
            cachedState = newState;
            newState.c = new ef.a_2(20);
            composer.i0(cachedState);
         }

         f.g_2 backHandlerState = (f.g_2)cachedState;
         composer.X(-585307852);
         boolean stateChanged = composer.h(backHandlerState) | (dirty & 0x70) == 32;
         Object cachedOnBackUpdate = composer.L();
         if (stateChanged || cachedOnBackUpdate == empty) {
            cachedOnBackUpdate = new app.checkout2.DispatchLambda(9, backHandlerState, onBack);
            composer.i0(cachedOnBackUpdate);
         }

         h3.k0_2.g((Function0)cachedOnBackUpdate, composer);
         Boolean enabledKey = enabled;
         boolean stateChangedForEnabled = composer.h(backHandlerState);
         int enabledBits = dirty & 0xe;
         // The same test for enabled. With defaults bit 0 set the bits are 6, not 4, so only a new
         // state object rebuilds f.c_2.
         boolean enabledChanged = stateChangedForEnabled | enabledBits == 4;
         Object cachedEnabledChange = composer.L();
         if (enabledChanged || cachedEnabledChange == empty) {
            cachedEnabledChange = new f.c_2(backHandlerState, enabled, 0);
            composer.i0(cachedEnabledChange);
         }

         m8.b_2.b(enabledKey, backHandlerState, null, (Function1)cachedEnabledChange, composer, enabledBits);
         boolean registrationChanged = composer.h(compositeBackHandler) | composer.h(backHandlerState);
         Object cachedRegistration = composer.L();
         // Registration depends only on the wrapper and the state; enabled and onBack reach the
         // state through the two lambdas above.
         if (registrationChanged || cachedRegistration == empty) {
            cachedRegistration = new app.braze.dispatch.DispatchLambda(29, compositeBackHandler, backHandlerState);
            composer.i0(cachedRegistration);
         }

         h3.k0_2.a(compositeBackHandler, backHandlerState, (Function1)cachedRegistration, composer);
         composer.p(false);
      } else {
         composer.R();
      }

      // Set after either branch. It captures enabled as adjusted above, along with the original
      // changed and defaults, so a re-run repeats the same default handling.
      h3.q1_2 scope = composer.r();
      if (scope != null) {
         scope.d = new f.d_2(enabled, onBack, changed, defaults);
      }
   }

   public static final void TitleSection(UnaryOperator0 title, w3.q_2 modifier, h3.s_2 composer, int changed) {
      composer.Z(1319722396);
      // Only title adds a dirty bit here; bits for modifier come solely from changed.
      int dirty = changed | (composer.f(title) ? 4 : 2);
      if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
         androidx.compose.foundation.layout.x_2 measurePolicy = androidx.compose.foundation.layout.v_2.a(
            androidx.compose.foundation.layout.g_2.c, w3.c_2.m, composer, 0
         );
         long compositeKey = composer.T;
         // Folds the 64-bit key into an int by XOR of its halves: 0x0000000100000002 gives 1 ^ 2 =
         // 3.
         int keyHash = (int)(compositeKey ^ compositeKey >>> 32);
         h3.m1_2 locals = composer.l();
         w3.q_2 materializedModifier = w3.a_2.c(composer, modifier);
         t4.i_2.R0.getClass();
         Function0 nodeFactory = t4.h_2.b;
         composer.b0();
         // composer.S chooses between composer.k with the node factory and composer.l0; both paths
         // then run the same h3.j_2 setters.
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.l0();
         }

         h3.j_2.l(composer, measurePolicy, t4.h_2.f);
         h3.j_2.l(composer, locals, t4.h_2.e);
         h3.j_2.g(composer, keyHash, t4.h_2.g);
         h3.j_2.j(composer, t4.h_2.h);
         h3.j_2.l(composer, materializedModifier, t4.h_2.d);
         // The title is drawn only when TextChecks.hasText accepts it, using the theme's
         // titleStyle and textIconBrandPrimary colour.
         if (TextChecks.hasText(title.title)) {
            composer.X(1499422225);
            String titleText = title.title;
            d5.u0_2 titleStyle = ((AppTypography)composer.j(AppThemeKt.localTypography)).titleStyle;
            e3.sa_2.b(
               titleText,
               null,
               ((AppColorScheme)composer.j(AppThemeKt.localColors)).textIconBrandPrimary,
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
               titleStyle,
               composer,
               0,
               0,
               131066
            );
         } else {
            composer.X(1498507260);
         }

         composer.p(false);
         // The spacer is emitted unconditionally, even when the title branch drew nothing.
         ComposeComponents.PaddedSpacer(Space1Point5.value, null, null, composer, 6, 6);
         String description = title.description;
         // The description is gated by a null check only, unlike the hasText test on the title.
         if (description == null) {
            composer.X(1499661885);
         } else {
            composer.X(1499661886);
            e3.sa_2.b(
               description,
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
               ((AppTypography)composer.j(AppThemeKt.localTypography)).descriptionStyle,
               composer,
               0,
               0,
               131070
            );
         }

         composer.p(false);
         String disclaimerText = title.disclaimerText;
         if (disclaimerText == null) {
            composer.X(1499816513);
         } else {
            composer.X(1499816514);
            Space2 spacing = Space2.value;
            // The disclaimer is padded by Space2 on w3.o_2.b; like the description, it is gated
            // only by null.
            ComposeComponents.Disclaimer(disclaimerText, ModifierExt.padding(w3.o_2.b, spacing, null, null, null, 14), composer, 48);
         }

         composer.p(false);
         // The closing composer.p(true) follows the three p(false) calls that end each conditional
         // branch.
         composer.p(true);
      } else {
         composer.R();
      }

      h3.q1_2 scope = composer.r();
      if (scope != null) {
         // The re-run lambda captures title, modifier and the original changed value.
         scope.d = new ScreenContentLambda(title, changed, 7, modifier);
      }
   }
}
