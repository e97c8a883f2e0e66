/*
 * Composable body that builds a column node with a start-aligned measure policy and fills it with
 * up to two text rows. The first row is the title in the error colour when showTitle is set and
 * the title is non-empty, otherwise the subtitle in a secondary colour, otherwise nothing. The
 * second row is a character counter when a maximum count is present and showCount is set. All
 * inputs are captured in the constructor, and invoke either emits the node and its children or
 * skips the whole group.
 */
package app.compose3;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.d2_2;
import androidx.compose.foundation.layout.h2_2;

import app.compose2.TextKt;

import text.TextStyle2;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.CompositionContext;

import input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import node.ComposableSingletons;
import node.ComposableLambdas;

import textlayout.ShadowStyle;

import theme.DqColorScheme;
import theme.DqThemeKt;
import theme.DqTypography2;

import ui.Alignments;
import ui.Modifier2;
import ui.ModifierCompanion;
import ui.ModifierUtils;

public final class LabelColumn implements Function2 {

   /**
    * Only has an effect when title is also non-empty; otherwise the subtitle branch is used.
    */
   public final boolean showTitle;
   public final String title;
   public final String subtitle;
   /**
    * Denominator of the counter; the counter is shown only when this is non-null and showCount is
    * true.
    */
   public final Integer count;
   public final boolean showCount;
   /**
    * Only the length of its annotated text is read, as the numerator of the counter.
    */
   public final TextFieldValue textState;

   public LabelColumn(boolean showTitle, String title, String subtitle, Integer count, boolean showCount, TextFieldValue textState) {
      this.showTitle = showTitle;
      this.title = title;
      this.subtitle = subtitle;
      this.count = count;
      this.showCount = showCount;
      this.textState = textState;
   }

   @Override
   public final Object invoke(Object obj, Object flags) {
      Composer composer = (Composer) obj;
      int flagsValue = ((Integer) flags).intValue();
      // The low flag bits decide whether this pass emits content; when they say nothing changed,
      // the group is skipped.
      boolean composed = composer.shouldExecute((flagsValue & 1), (flagsValue & 3) != 2);
      if (composed) {
         final d2_2 measurePolicy = b2_2.a(androidx.compose.foundation.layout.g_2.a, Alignments.start, composer, 0);

         long seedLong = composer.compoundKeyHash;
         // Folds the 64-bit compound key hash into an int by XORing its high half into its low
         // half, e.g. 0x0000000100000002 becomes 3.
         int seed = (int) (seedLong ^ (seedLong >>> 32));
         final CompositionContext context = composer.currentCompositionLocalMap();

         ModifierCompanion companion = ModifierCompanion.INSTANCE;
         final Modifier2 modifier = ModifierUtils.materialize(composer, companion);
         ComposableSingletons.Companion.getClass();
         Function0 block = ComposableLambdas.constructor;
         // A node is created only while inserting and reused on later passes; the setter updates
         // that follow then run on either path, so both configure the node the same way.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(block);
         } else {
            composer.useNode();
         }

         // Measure policy, composition locals, key hash, pending updates and the modifier are
         // pushed onto the node in this sequence before any child is emitted.
         ComposeUtils.update(composer, measurePolicy, ComposableLambdas.setMeasurePolicy);
         ComposeUtils.update(composer, context, ComposableLambdas.setCompositionLocalMap);
         ComposeUtils.updateHash(composer, seed, ComposableLambdas.setCompositeKeyHash);
         ComposeUtils.applyUpdate(composer, ComposableLambdas.applyUpdates);
         ComposeUtils.update(composer, modifier, ComposableLambdas.setModifier);

         String titleValue;
         // A non-empty title takes priority over the subtitle. An empty title with showTitle true
         // falls through to the subtitle branch. The assignment inside the condition happens only
         // when showTitle is true.
         if (showTitle && (titleValue = title).length() > 0) {
            // Each branch opens its own keyed replace group and closes it right after emitting.
            // The branch with neither title nor subtitle still opens and closes an empty group.
            composer.startReplaceGroup(1559804767);
            TextKt.Text(titleValue, null, ((DqColorScheme) composer.consume(DqThemeKt.LocalColors)).textIconUtilityError, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((DqTypography2) composer.consume(DqThemeKt.LocalTypography)).caption1, composer, 0, 0, 131066);
            composer.end(false);
         } else {
            String text = subtitle;
            if (text != null) {
               composer.startReplaceGroup(1560141954);
               TextStyle2 textStyle2 = ((DqTypography2) composer.consume(
                       DqThemeKt.LocalTypography
               )).caption1;
               TextKt.Text(text, null, ((DqColorScheme) composer.consume(DqThemeKt.LocalColors)).textIconNeutralSecondaryHigh, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2,
                       composer, 0, 0, 131066);
               composer.end(false);
            } else {
               // This key is also used for the empty counter branch below.
               composer.startReplaceGroup(1549741578);
               composer.end(false);
            }
         }

         Integer countValue = count;
         if (countValue != null && showCount) {
            composer.startReplaceGroup(1560501244);
            // Counter text is the current length over the maximum, e.g. 12 typed characters with
            // count 50 gives "12/50".
            String sb = textState.annotatedString.text.length() + "/" + countValue;
            TextStyle2 textStyle2 = ((DqTypography2) composer
                    .consume(DqThemeKt.LocalTypography)).caption1;
            // Unlike the first row, the counter passes 0L for its colour and a modifier built by
            // h2_2.d from the companion and 1.0f.
            TextKt.Text(sb, h2_2.d(companion, 1.0f), 0L, 0L, null, null, null, 0L, new ShadowStyle(6), 0L, 0, false, 0, 0, textStyle2, composer, 48,
                    0, 130044);
         } else {
            composer.startReplaceGroup(1549741578);
         }
         // Closes whichever replace group the counter branch opened; the following end(true)
         // closes the reusable node started before the children.
         composer.end(false);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      Unit unit = Unit.INSTANCE;
      return unit;
   }
}
