/*
 * Two loading-state composables built on the restart-group pattern. Each works out its changed
 * flags, then either composes or skips, and finally registers an l_2 on the returned scope so that
 * a restart calls it again with the same arguments. RandomLoader picks one of three raw Lottie
 * resources at random, remembers that choice, loads the composition and an animatable for it, and
 * draws it with progress read through FloatValueLambda. LoaderPlaceholder draws a Surface that
 * uses the shared rounded shape and ErrorIconSlot content, and makes it clickable with a
 * remembered handler.
 */
package app.compose3;

import androidx.compose.foundation.layout.h2_2;
import androidx.compose.foundation.layout.l_2;

import animation.AnimationComposition;

import com.selnonex.dairyqueen.production.R;

import app.compose2.ComposeContentKt;
import app.onboarding.location.LocationOnboardingKt;
import app.compose2.SizeStyle;
import app.compose2.TextFieldColors;

import app.builder.ActionLambdas;
import app.compose.bridge.ClickHelpers;
import app.continuations.FlingAnimationState;
import app.continuations.RawResourceId;
import app.continuations.ResultHolder;
import app.network.ComposableLambda;
import app.searchflow.FindSearchLocationUiKt;
import app.tracking.UiUtils;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ScopeUpdate;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

import shape.CornerShape;
import shape.CornerShapes;

import theme.DqColorScheme;
import theme.DqThemeKt;

import ui.Modifier2;
import ui.ModifierCompanion;

import util.CollectionUtils;
import util.ListUtils;

public abstract class LoaderComponents {
   /**
    * Raw resource ids that RandomLoader chooses from; selection is random, so their order carries
    * no meaning.
    */
   public static final List LOADER_RAW_IDS;
   /**
    * Shared shape for LoaderPlaceholder's Surface, built once from CornerShapes.rounded(16).
    */
   public static final CornerShape LOADER_SHAPE;

   static {
      LOADER_RAW_IDS = CollectionUtils.listOf(new Integer[]{R.raw.loader_blizzard, R.raw.loader_burger, R.raw.loader_dilly});
      LOADER_SHAPE = CornerShapes.rounded(16);
   }

   public static final void RandomLoader(int flags, int changed, Composer composer, Modifier2 modifier) {
      composer.startRestartGroup(-571271695);

      // Bit 0 of changed marks the modifier as defaulted. In that case 6 is ORed into flags
      // without comparing the modifier. Otherwise 4 is added when the composer reports a changed
      // modifier and 2 when it does not.
      boolean useDefault = (changed & 1) != 0;
      final int i5 = useDefault ? (flags | 6) : ((composer.changed(modifier) ? 4 : 2) | flags);

      if (composer.shouldExecute(i5 & 1, (i5 & 3) != 2)) {
         if (useDefault) {
            modifier = ModifierCompanion.INSTANCE;
         }
         Modifier2 finalModifier = modifier;
         Object obj = composer.rememberedValue();
         Object obj2 = ComposerCompanion.EMPTY;
         // The random pick happens only when the slot is empty. This keeps the same animation
         // across recompositions of this call site, and a new one is drawn only when the slot is
         // created again.
         if (obj == obj2) {
            int i11 = ((Number) ListUtils.randomElement(LOADER_RAW_IDS, Random.a)).intValue();
            RawResourceId resourceId = new RawResourceId(
                    i11
            );
            composer.updateRememberedValue(resourceId);
            obj = resourceId;
         }

         // The remembered wrapper is unwrapped, and a fresh RawResourceId with the same id is
         // handed to rememberLottieComposition.
         int resId = ((RawResourceId) obj).resId;
         ResultHolder holder = LocationOnboardingKt
                 .rememberLottieComposition(
                         new RawResourceId(
                                 resId
                         ), composer, 6
                 );

         FlingAnimationState animationState = FindSearchLocationUiKt.rememberAnimatable(
                 (AnimationComposition) holder.getValue(), false, Integer.MAX_VALUE, composer, 958
         );

         final AnimationComposition composition = (AnimationComposition) holder.getValue();
         boolean stateChanged = composer.changed(animationState);
         Object obj5 = composer.rememberedValue();
         // The progress lambda is rebuilt on first composition or whenever the animatable instance
         // changes, so it never reads a stale state.
         if (stateChanged || obj5 == obj2) {
            obj5 = new FloatValueLambda(animationState, 0);
            composer.updateRememberedValue(obj5);
         }

         UiUtils.LottieAnimation(
                 composition, (Function0) obj5, finalModifier, composer, i5 << 6 & 0x380, 131064
         );
         // Reassigned so the restart lambda below captures the resolved modifier instead of the
         // defaulted argument.
         modifier = finalModifier;
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scopeUpdateScope = composer.endRestartGroup();
      // When a scope is returned, an l_2 built from the modifier, both flag ints and 2 is stored
      // (LoaderPlaceholder passes 1), so a restart re-enters with the same inputs.
      if (scopeUpdateScope != null) {
         l_2 aVar = new l_2(
                 modifier, flags, changed, 2
         );
         scopeUpdateScope.block = aVar;
      }

   }

   /**
    * Here the second int carries the default bit and the first carries the incoming changed flags,
    * the reverse of RandomLoader's parameter order.
    */
   public static final void LoaderPlaceholder(int changed, int flags, Composer composer, Modifier2 modifier) {
      composer.startRestartGroup(-376110454);

      boolean useDefault = (flags & 1) != 0;
      final int i5 = useDefault ? (changed | 6) : ((composer.changed(modifier) ? 4 : 2) | changed);

      Modifier2 composedObject;
      if (!composer.shouldExecute(i5 & 1, (i5 & 3) != 2)) {
         composer.skipToGroupEnd();
         // When skipped, the restart lambda keeps the argument exactly as passed.
         composedObject = modifier;
      } else {

         if (useDefault) {
            composedObject = ModifierCompanion.INSTANCE;
         } else {
            composedObject = modifier;
         }
         TextFieldColors textFieldColors = ComposeContentKt.textFieldColors(
                 ((DqColorScheme) composer.consume(DqThemeKt.LocalColors)).containNeutralPrimaryBase, composer, 0);

         SizeStyle sizeStyle = ComposeContentKt.sizeStyle(62, 6);
         Modifier2 padded = h2_2.m(composedObject, 128);

         Object result = composer.rememberedValue();
         // The click handler is created once and remembered, so the clickable modifier receives
         // the same instance on every pass.
         if (result == ComposerCompanion.EMPTY) {
            result = new ActionLambdas(15);
            composer.updateRememberedValue(result);
         }

         Modifier2 clickableModifier = ClickHelpers.clickable(
                 padded, false, (Function1) result
         );

         ComposableLambda content = ComposeComponents.ErrorIconSlot;
         ComposeContentKt.Surface(
                 clickableModifier, LOADER_SHAPE, textFieldColors, sizeStyle, null, content, composer, 196656, 16
         );
      }


      ScopeUpdate scopeUpdateScope = composer.endRestartGroup();
      if (scopeUpdateScope != null) {

         // The resolved modifier is captured here, so a restart after a defaulted call reuses
         // ModifierCompanion.INSTANCE.
         l_2 aVar = new l_2(
                 composedObject, changed, flags, 1
         );
         scopeUpdateScope.block = aVar;
      }

   }


}
