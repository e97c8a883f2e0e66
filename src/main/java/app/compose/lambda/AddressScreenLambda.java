/*
 * Holds an icon resource id and a label. When the composer invokes it with itself and changed
 * flags, it emits one of several UI pieces chosen by kind. Kinds 1 and 2 delegate to order-status
 * composables, and kinds 3 and 4 delegate to heading composables. Kind 0, kind 5 and any other
 * value draw inline: they first ask shouldExecute whether to run and otherwise skip to the group
 * end. Kind 0 builds a padded, vertically centered row holding an icon, a spacer and the label.
 */
package app.compose.lambda;

import app.compose3.ComposeComponents;
import app.compose2.TextKt;
import app.dashboard.DashboardComponents;
import app.modifier.Alignment;
import app.modifier.Alignment2;
import app.modifier.Modifier2;
import app.modifier.ModifierCompanion;
import app.modifier.ModifierUtils;
import app.node.ComposableLambdas;
import app.checkout2.OrderStatusComposablesKt;
import app.painter.PainterResource;
import app.runtime.ComposeUtils;
import app.runtime.Composer;
import app.runtime.CompositionContext;
import app.style.ShadowStyle;
import app.text.TextStyle2;
import theme.DqColorScheme;
import theme.DqThemeKt;
import theme.DqTypography2;
import theme.Space1;
import theme.Space2;
import app.ui2.DqScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui2.ModifierExt;

import app.ui.deals.IconKt;

public final class AddressScreenLambda implements Function2 {
  /**
   * Selects the branch in invoke; the first two constructors fix it at 2 or 1, and the byte-tagged
   * ones take it from the caller.
   */
  public final int kind;
  /**
   * Drawable id for the icon kinds; kinds 3 and 4 instead use it as the flags value, ORed with 1.
   */
  public final int iconRes;
  public final String label;

  public AddressScreenLambda (int iconRes, String str, int ignored) {
    this.kind = 2;
    this.iconRes = iconRes;
    this.label = str;
  }

  public AddressScreenLambda (String str, int iconRes, int ignored) {
    this.kind = 1;
    this.label = str;
    this.iconRes = iconRes;
  }

  /**
   * The byte parameter is never read; the caller supplies kind directly.
   */
  public AddressScreenLambda (int iconRes, String str, int kind, byte b) {
    this.kind = kind;
    this.iconRes = iconRes;
    this.label = str;
  }

  public AddressScreenLambda (String str, int iconRes, int kind, byte b) {
    this.kind = kind;
    this.label = str;
    this.iconRes = iconRes;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke (Object p1, Object p2) {
    switch (this.kind) {
      case 0: {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();

        // Runs the body unless the composer reports it can skip. For example, flags 2 give
        // shouldExecute(0, false) and flags 3 give shouldExecute(1, true).
        if (composer.shouldExecute((intValue & 1), (intValue & 3) != 2)) {
          Modifier2 modifier = ModifierExt.paddingAll(ModifierCompanion.INSTANCE, Space2.INSTANCE);
          Alignment2 centerVertically = Alignment.centerVertically;
          androidx.compose.foundation.layout.x_2 rowMeasurePolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.g_2.c, centerVertically, composer, 48);
          long rawKeyHash = composer.compositeKeyHash;
          // Folds the 64-bit composite key hash into an int by XORing its high and low halves, so
          // 0x0000000100000002 gives 1 ^ 2 = 3.
          int keyHash = (int) (rawKeyHash ^ (rawKeyHash >>> 32));
          CompositionContext compositionContext = composer.compositionContext();
          Modifier2 materializedModifier = ModifierUtils.materialize(composer, modifier);
          Function0 block = ComposableLambdas.constructorLambda;
          // Emit the row node, creating it when inserting and reusing it otherwise.
          composer.startNode();
          if (composer.inserting) {
            composer.createNode(block);
          } else {
            composer.useNode();
          }
            // These setters run after the node exists, whether it was just created or reused, and
            // write the measure policy, composition context, key hash, init and modifier in that
            // order.
            ComposeUtils.set(composer, rowMeasurePolicy, ComposableLambdas.setMeasurePolicyLambda);
            ComposeUtils.set(composer, compositionContext, ComposableLambdas.setCompositionContextLambda);
            ComposeUtils.setInt(composer, keyHash, ComposableLambdas.setCompositeKeyHashLambda);
            ComposeUtils.init(composer, ComposableLambdas.initLambda);
            ComposeUtils.set(composer, materializedModifier, ComposableLambdas.setModifierLambda);

          // Children emitted between startNode and endGroup: the icon, a Space1 spacer, then the
          // label padded horizontally by Space2 in body2 style and the neutral secondary color.
          PainterResource icon = IconKt.iconPainter(this.iconRes, 0, composer);
          int stableFlags = PainterResource.$stable;

          androidx.compose.foundation.q_2.c(icon, null, null, null, null, 0.0f, null, composer, stableFlags | 48, 124);
          ComposeComponents.PaddedSpacer(Space1.INSTANCE, null, null, composer, 6, 6);
          TextStyle2 body2 = ((DqTypography2) composer.consume(DqThemeKt.typographyLocal)).body2;
          long textIconNeutralSecondaryBase = ((DqColorScheme) composer.consume(DqThemeKt.colorsLocal)).textIconNeutralSecondaryBase;
          Modifier2 textModifier = ModifierExt.paddingHorizontal(ModifierCompanion.INSTANCE, Space2.INSTANCE, null, 2);
          ShadowStyle shadowStyle = new ShadowStyle (3);
          TextKt.Text(this.label, textModifier, textIconNeutralSecondaryBase, 0L, null, null, null, 0L, shadowStyle, 0L, 0, false, 0, 0, body2, composer, 48, 0, 130040);
          // Ends the group only after all three children, so they are emitted inside the row.
          composer.endGroup(true);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;

      }
      case 1: {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Kinds 1 and 2 pass iconRes as the first argument and the constant 1 to
        // updateChangedFlags.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        OrderStatusComposablesKt.renderLabelWithIcon(this.iconRes, updateChangedFlags, composer, this.label);
        return Unit.INSTANCE;

      }
      case 2: {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        OrderStatusComposablesKt.renderDispatchStatus(this.iconRes, updateChangedFlags, composer, this.label);
        return Unit.INSTANCE;

      }
      case 3: {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Here iconRes serves as the flags value, so 4 becomes 5 before updateChangedFlags.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(((this.iconRes | 1)));
        DashboardComponents.renderHeading(this.label, composer, updateChangedFlags);
        return Unit.INSTANCE;

      }
      case 4: {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updateChangedFlags = ComposeUtils.updateChangedFlags(((this.iconRes | 1)));
        DqScreens.header(this.label, composer, updateChangedFlags);
        return Unit.INSTANCE;

      }
      case 5: {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();

        if (composer.shouldExecute((intValue & 1), (intValue & 3) != 2)) {
          PainterResource painter = IconKt.iconPainter(this.iconRes, 0, composer);
          int stable = PainterResource.$stable;
          // The label is passed as the second argument here, whereas kind 0 passes null in that
          // position.
          androidx.compose.foundation.q_2.c(painter, this.label, null, null, null, 0.0f, null, composer, stable, 124);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;

      }
      // Reached for kind values other than 0 to 5, and renders the same labelled icon as kind 5.
      default: {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();

        if (composer.shouldExecute((intValue & 1), (intValue & 3) != 2)) {
          PainterResource painter = IconKt.iconPainter(this.iconRes, 0, composer);
          int stable = PainterResource.$stable;
          androidx.compose.foundation.q_2.c(painter, this.label, null, null, null, 0.0f, null, composer, stable, 124);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
