/*
 * Composable lambda with two behaviours, chosen by which constructor ran. Kind 0 draws a status
 * slot: an error icon when showError is set, otherwise a lock icon with a remembered click action
 * when showLock is set, otherwise an action button bound to onRetry when that is non-null,
 * otherwise nothing. Kind 1 reuses the same three fields to forward to
 * RestaurantCardKt3.FavoriteToggle, with the Object field holding a Modifier2. Each constructor
 * therefore fixes both the kind and the type stored in that field.
 */
package app.compose3;

import app.compose2.ImageComposables;
import app.compose2.ComposeContentKt;
import app.compose.bridge.ClickAction;
import app.builder.ActionLambdas;
import app.ui.deals.IconKt;

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCardKt3;
import com.selnonex.dairyqueen.production.R;

import graphics.PainterResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerCompanion;

import ui.Modifier2;

public final class StatusIconLambda implements Function2 {

   public final int kind;
   public final boolean showError;
   public final boolean showLock;
   /**
    * Holds a Function0 for kind 0 and a Modifier2 for kind 1; invoke casts it according to kind,
    * so a mismatched pair would throw ClassCastException.
    */
   public final Object onRetry;

   public StatusIconLambda(boolean showError, boolean showLock, Function0 onRetry) {
      this.kind = 0;
      this.showError = showError;
      this.showLock = showLock;
      this.onRetry = onRetry;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (this.kind) {
         case 0: {
            Function0 function0 = (Function0) this.onRetry;
            Composer composer = (Composer) obj;
            int flags = ((Integer) obj2).intValue();
            boolean composed = composer.shouldExecute(flags & 1, (flags & 3) != 2);
            if (composed) {
               // Error wins over lock, and lock over retry; e.g. showError and showLock both true
               // shows only the error icon.
               if (this.showError) {
                  composer.startReplaceGroup(2075856418);
                  PainterResource icon = IconKt.painterFor(
                          R.drawable.ic_error,
                          0,
                          composer
                  );
                  ImageComposables.ImageIconWithTint(
                          icon, null, null, 0L, composer, PainterResource.$stable | 0x30, 12
                  );
                  composer.end(false);
               } else {
                  if (this.showLock) {
                     composer.startReplaceGroup(2075997499);
                     PainterResource icon = IconKt.painterFor(
                             R.drawable.ic_lock,
                             0,
                             composer
                     );
                     // The lock icon's click handler is created once per slot and remembered, so
                     // each ClickAction wraps the same function.
                     Object lambda1 = composer.rememberedValue();
                     if (lambda1 == ComposerCompanion.EMPTY) {
                        lambda1 = new ActionLambdas(20);
                        composer.updateRememberedValue(lambda1);
                     }
                     Function1 onClick = (Function1) lambda1;
                     ClickAction clickAction = new ClickAction(
                             onClick,
                             false
                     );
                     ImageComposables.ImageIconWithTint(
                             icon, null, clickAction, 0L, composer, PainterResource.$stable | 0x30, 8
                     );
                     composer.end(false);
                  } else {
                     // Both sub-branches open a group that the single end below closes; with no
                     // onRetry, an empty group under its own key is still opened and closed.
                     if (function0 != null) {
                        composer.startReplaceGroup(2076279754);
                        ComposeContentKt
                                .ActionButton(function0, null, false, null, null, ComposeComponents.LeadingSlot, composer, 1572864, 62);
                     } else {
                        composer.startReplaceGroup(2064724566);

                     }
                     composer.end(false);
                  }
               }
            } else {
               composer.skipToGroupEnd();
            }
            Unit unit = Unit.INSTANCE;
            return unit;
         }
         default: {
            Modifier2 modifier = (Modifier2) this.onRetry;
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            int changedFlags = ComposeUtils.updateChangedFlags(1);
            RestaurantCardKt3.FavoriteToggle(
                    this.showError, showLock, modifier, composer, changedFlags
            );
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Builds the kind-1 variant used to forward to FavoriteToggle.
    */
   public StatusIconLambda(boolean z, boolean z2, Modifier2 modifier, int flags) {
      this.kind = 1;
      this.showError = z;
      this.showLock = z2;
      this.onRetry = modifier;
   }
}
