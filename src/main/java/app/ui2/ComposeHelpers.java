/*
 * RewardsHeader turns a RewardsHeaderState's collapseFraction into a cached shape and height,
 * builds a modifier from a fixed q2.g_2 shape and two combined inset values, and passes these with
 * a shared content tracker and source reference to x5.k0_2.b and the RewardsHeaderContent lambda.
 * rememberLauncher resolves an i.h_2 registry owner from a composition local or by walking the
 * context chain. It returns an f.m bound to a cached f.a_2 holder, with an onResult lambda rebuilt
 * when the holder, registry, key, contract or callback change.
 */
package app.ui2;

import android.content.Context;
import android.content.ContextWrapper;

import app.compose.AndroidCompositionLocals_androidKt;

import app.cart4.ComposeLambdaDispatcher;
import app.rewards.ui2.RewardsHeaderContent;
import app.rewards.ui2.RewardsHeaderKt;
import app.rewards.ui2.RewardsHeaderState;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ComposeHelpers {
   public static final void RewardsHeader(RewardsHeaderState state, h3.s_2 composer, int changed) {
      // The fraction read here drives both cached values below; progress reads the same field
      // again for x5.k0_2.b.
      float collapseFraction = state.collapseFraction;
      composer.Z(-314589927);
      int dirty = (composer.f(state) ? 4 : 2) | changed;
      if (composer.O(dirty & 1, (dirty & 3) != 2)) {
         String label = TextResolver.resolve(state.label, composer);
         boolean fractionChanged = composer.c(collapseFraction);
         Object cachedShape = composer.L();
         h3.f_2 empty = h3.o_2.a;
         if (fractionChanged || cachedShape == empty) {
            // The third argument is (1 - f) * 28: f = 0 gives 28, f = 0.5 gives 14, and f = 1
            // gives 0.
            cachedShape = q2.g_2.c(0.0F, 0.0F, (1.0F - collapseFraction) * 28.0F, 7);
            composer.i0(cachedShape);
         }

         q2.f_2 shape = (q2.f_2)cachedShape;
         boolean fractionChangedForHeight = composer.c(collapseFraction);
         Object cachedHeight = composer.L();
         if (fractionChangedForHeight || cachedHeight == empty) {
            // Height shrinks linearly: 82 at f = 0, 57 at f = 0.5, 32 at f = 1. It is cached as a
            // boxed value and read back through Number.
            cachedHeight = 82 - collapseFraction * 50;
            composer.i0(cachedHeight);
         }

         float height = ((Number)cachedHeight).floatValue();
         x5.o0_2 constraintSet = RewardsHeaderKt.constraintSet;
         float progress = state.collapseFraction;
         // Unlike the cached shape, this one uses a constant 28 and is built anew each time the
         // body runs.
         q2.f_2 clipShape = q2.g_2.c(0.0F, 0.0F, 28, 7);
         w3.q_2 clipped = androidx.compose.ui.draw.g_2.b(w3.o_2.b, clipShape);
         int unusedValue = e3.fb_2.a;
         WeakHashMap insetsViews = androidx.compose.foundation.layout.v2_2.w;
         androidx.compose.foundation.layout.a_2 firstInsets = androidx.compose.foundation.layout.b_2.f(composer).g;
         androidx.compose.foundation.layout.a_2 secondInsets = androidx.compose.foundation.layout.b_2.f(composer).b;
         androidx.compose.foundation.layout.l2_2 combinedInsets = new androidx.compose.foundation.layout.l2_2(firstInsets, secondInsets);
         int sides = androidx.compose.foundation.layout.c_2.h | 0x10;
         w3.q_2 modifier = androidx.compose.foundation.layout.h2_2.d(
            androidx.compose.foundation.layout.c_2.D(clipped, new androidx.compose.foundation.layout.m1_2(combinedInsets, sides)), 1.0F
         );
         x5.a_2 optimizationLevel = x5.a_2.c;
         Object cachedTracker = composer.L();
         // The tracker and source reference are created once, with no input keys. The same
         // instances go to x5.k0_2.b and into RewardsHeaderContent, so both see one shared object
         // each.
         if (cachedTracker == empty) {
            cachedTracker = androidx.compose.runtime.d_2.i(Unit.INSTANCE, h3.f_2.c);
            composer.i0(cachedTracker);
         }

         h3.c1_2 contentTracker = (h3.c1_2)cachedTracker;
         Object cachedSourceRef = composer.L();
         if (cachedSourceRef == empty) {
            t4.a2_2 newSourceRef = new t4.a2_2();
            cachedSourceRef = newSourceRef;
            newSourceRef.a = x5.e_2.Unknown;
            composer.i0(cachedSourceRef);
         }

         t4.a2_2 sourceRef = (t4.a2_2)cachedSourceRef;
         x5.k0_2.b(
            constraintSet,
            progress,
            modifier,
            contentTracker,
            sourceRef,
            optimizationLevel,
            p3.k_2.c(
               -23317463, new RewardsHeaderContent(contentTracker, optimizationLevel, sourceRef, shape, height, label, state), composer
            ),
            composer,
            823656454
         );
      } else {
         composer.R();
      }

      h3.q1_2 scope = composer.r();
      if (scope != null) {
         // ComposeLambdaDispatcher variant 10 captures the state and the original changed value.
         scope.d = new ComposeLambdaDispatcher(state, changed, 10);
      }
   }

   public static final f.m rememberLauncher(j.a_2 contract, Function1 callback, h3.s_2 composer) {
      androidx.compose.runtime.d_2.k(contract, composer);
      h3.c1_2 callbackState = androidx.compose.runtime.d_2.k(callback, composer);
      // With an empty input array, only the cached factory and the composer determine the key from
      // t3.k_2.c.
      Object[] inputs = new Object[0];
      Object cachedKeyFactory = composer.L();
      h3.f_2 empty = h3.o_2.a;
      if (cachedKeyFactory == empty) {
         cachedKeyFactory = new ef.a_2(19);
         composer.i0(cachedKeyFactory);
      }

      String key = (String)t3.k_2.c(inputs, (Function0)cachedKeyFactory, composer, 48);
      i.h_2 registryOwner = (i.h_2)composer.j(f.k_2.a);
      if (registryOwner == null) {
         composer.X(1213380307);
         Context context = (Context)composer.j(AndroidCompositionLocals_androidKt.b);
         // Unwrap the context until a registry owner is found
         while (context instanceof ContextWrapper && !(context instanceof i.h_2)) {
            context = ((ContextWrapper)context).getBaseContext();
         }

         // After the loop the context is either an i.h_2 ContextWrapper or something that is not a
         // ContextWrapper; the latter becomes null, so the cast below never sees a non-owner.
         if (!(context instanceof ContextWrapper)) {
            context = null;
         }

         registryOwner = (i.h_2)context;
      } else {
         composer.X(1213379439);
      }

      composer.p(false);
      if (registryOwner == null) {
         // Reached when neither the composition local nor the context chain yields an owner.
         throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
      }

      i.g_2 activityResultRegistry = registryOwner.getActivityResultRegistry();
      Object cachedHolder = composer.L();
      if (cachedHolder == empty) {
         // The holder and launcher are built only when their slots are empty and never because of
         // input changes, so the returned f.m stays bound to the same f.a_2.
         cachedHolder = new f.a_2();
         composer.i0(cachedHolder);
      }

      f.a_2 launcherHolder = (f.a_2)cachedHolder;
      Object cachedLauncher = composer.L();
      if (cachedLauncher == empty) {
         cachedLauncher = new f.m(launcherHolder);
         composer.i0(cachedLauncher);
      }

      f.m launcher = (f.m)cachedLauncher;
      boolean inputsChanged = composer.h(launcherHolder)
         | composer.h(activityResultRegistry)
         | composer.f(key)
         | composer.h(contract)
         | composer.f(callbackState);
      Object cachedOnResult = composer.L();
      // Besides holder, registry, key and contract, the callback's state object also takes part in
      // this comparison through composer.f.
      if (inputsChanged || cachedOnResult == empty) {
         cachedOnResult = new a3.a_2(launcherHolder, activityResultRegistry, key, contract, callbackState, 3);
         composer.i0(cachedOnResult);
      }

      Function1 onResult = (Function1)cachedOnResult;
      // The effect is keyed only on registry, key and contract, so a new onResult caused solely by
      // a callback or holder change does not rebuild it.
      boolean keysChanged = composer.f(activityResultRegistry) | composer.f(key) | composer.f(contract);
      Object cachedEffect = composer.L();
      if (keysChanged || cachedEffect == empty) {
         cachedEffect = new h3.g0_2(onResult);
         composer.i0(cachedEffect);
      }

      h3.g0_2 effect = (h3.g0_2)cachedEffect;
      return launcher;
   }
}
