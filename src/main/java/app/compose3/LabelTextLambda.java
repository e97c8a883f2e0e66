/*
 * Composable text lambda with two variants fixed at construction. Kind 0 draws the label in the
 * error colour when large is set and the primary colour otherwise, with each colour read inside
 * its own keyed group. Kind 1 draws the label in a secondary colour, limited to one line when
 * large is set and effectively unlimited otherwise. Both variants skip the group when the flags
 * show nothing changed.
 */
package app.compose3;

import app.compose2.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

import theme.DqColorScheme;
import theme.DqThemeKt;

public final class LabelTextLambda implements Function2 {

   /**
    * Set only by the constructors: 0 from the (String, boolean) one, 1 from the (boolean, String)
    * one; invoke branches on it.
    */
   public final int kind;

   public final String label;
   public final boolean large;


   public LabelTextLambda(String str, boolean z) {
      this.kind = 0;
      this.label = str;
      this.large = z;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (this.kind) {
         case 0: {

            Composer composer2 = (Composer) obj;
            int i3 = ((Integer) obj2).intValue();


            boolean composed = composer2.shouldExecute(i3 & 1, (i3 & 3) != 2);
            if (composed) {
               long j;
               // The two colour lookups sit in replace groups with different keys, so the composer
               // can tell which branch ran on each pass.
               if (this.large) {
                  composer2.startReplaceGroup(-2019992916);
                  j = ((DqColorScheme) composer2.consume(DqThemeKt.LocalColors)).textIconUtilityError;
                  composer2.end(false);
               } else {
                  composer2.startReplaceGroup(-2019899606);
                  j = ((DqColorScheme) composer2.consume(DqThemeKt.LocalColors)).textIconNeutralPrimary;
                  composer2.end(false);
               }
               TextKt.Text(label, null, j, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262138);
            } else {
               composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) obj;
            int i4 = ((Integer) obj2).intValue();
            boolean composed = composer.shouldExecute(i4 & 1, (i4 & 3) != 2);
            if (composed) {
               long textIconNeutralSecondaryBase = ((DqColorScheme) composer.consume(DqThemeKt.LocalColors)).textIconNeutralSecondaryBase;
               int maxLines;
               // maxLines is Integer.MAX_VALUE when large is false and 1 when it is true, e.g. a
               // long label with large set is cut to one line.
               boolean notLarge = !this.large;
               if (notLarge) {
                  maxLines = Integer.MAX_VALUE;
               } else {
                  maxLines = 1;
               }

               TextKt.Text(label, null, textIconNeutralSecondaryBase, 0L, null, null, null, 0L, null, 0L, 2, false, maxLines, 0, null, composer, 0, 384, 241658);

            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Builds the kind-1 variant; the swapped parameter order is the only thing that tells it apart
    * from the kind-0 constructor.
    */
   public LabelTextLambda(boolean z, String str) {
      this.kind = 1;
      this.large = z;
      this.label = str;
   }

}
