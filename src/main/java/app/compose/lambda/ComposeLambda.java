/*
 * Wraps one string and a mode number as a Function2 that, when the composer calls it with itself
 * and changed flags, renders the string through one of sixteen branches. Modes 0, 2 to 8 and 11 to
 * 14 hand the string to a screen-specific composable, with changed flags from
 * updateChangedFlags(1). Modes 1, 9 and 10 and every other value draw inline, first checking
 * shouldExecute and skipping to the group end when it says no. Both constructors store the same
 * two fields.
 */
package app.compose.lambda;

import cart.CartRowState;
import app.callbacks.MultiLambda;
import app.compose2.ImageComposables;
import app.compose2.TextKt;
import app.dashboard.DashboardComponents;
import app.checkout.errors.DispatchRestaurantSelectionScreen;
import app.interaction.ClickHandler;
import app.modifier.Modifier2;
import app.modifier.ModifierCompanion;
import app.checkout2.OrderStatusComposablesKt;
import app.painter.PainterResource;
import app.productoptions.PreferenceItems;
import app.rewards.ui.RewardsScreenKt;
import app.runtime.ComposeUtils;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.compose.lambdas.RestaurantInfoKt;
import app.compose.lambdas.ScheduleViews;
import app.text.TextStyle2;
import theme.DqColorScheme;
import theme.DqThemeKt;
import theme.DqTypography2;
import theme.LegacyTypography;
import theme.Space0Point5;
import theme.Space1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui2.ModifierExt;

import app.ui.deals.MenuBadgesKt;
import app.ui.deals.ScanReceiptComposables;
import app.ui.deals.IconKt;

public final class ComposeLambda implements Function2 {
  /**
   * Chooses the branch in invoke; any value outside 0 to 14, negatives included, falls to the
   * caption-style default.
   */
  public final int mode;
  /**
   * The only content: rendered as text, passed alongside the close icon in mode 1, or handed to
   * the delegate composables.
   */
  public final String title;

  public ComposeLambda (String str, int mode) {
    this.mode = mode;
    this.title = str;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke (Object p1, Object p2) {
    // The mode selects which composable renders the text.
    switch (this.mode) {
      case 0: {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Delegating modes pass the constant 1 here, not the incoming changed value.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        DeliveryAddressSearchKt.sectionHeader(this.title, composer, updateChangedFlags);
        return Unit.INSTANCE;

      }
      case 1: {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();

        // Bits 0 and 1 of the incoming value drive the check. For example, 2 gives
        // shouldExecute(0, false) and 3 gives shouldExecute(1, true); on false the body is
        // skipped.
        if (composer.shouldExecute((intValue & 1), (intValue & 3) != 2)) {
          // The close icon is tinted with the brand primary color read from the theme's colors
          // local.
          PainterResource painter = IconKt.iconPainter(com.selnonex.dairyqueen.production.R.drawable.ic_close, 6, composer);
          long textIconBrandPrimary = ((DqColorScheme) composer.consume(DqThemeKt.colorsLocal)).textIconBrandPrimary;
          // Looks up the value remembered at this slot. The empty marker means first composition,
          // so a MultiLambda(12) is created and stored; later recompositions reuse that same
          // instance as the click callback.
          Object rememberedValue = composer.rememberedValue();
          if (rememberedValue == ComposerCompanion.empty) {
            rememberedValue = new MultiLambda (12);
            composer.updateRememberedValue(rememberedValue);
          }
          Function1 onClick = (Function1) rememberedValue;
          // Built fresh on every run around the remembered callback, so the callback instance
          // stays the same across recompositions while the handler does not.
          ClickHandler clickHandler = new ClickHandler (onClick, false);
          int stable = PainterResource.$stable;
          ImageComposables.ImageIconWithTint(painter, this.title, clickHandler, textIconBrandPrimary, composer, stable, 0);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;

      }
      case 2: {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        OrderStatusComposablesKt.renderPinLabel(this.title, composer, updateChangedFlags);
        return Unit.INSTANCE;

      }
      case 3: {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        DashboardComponents.renderImage(this.title, composer, updateChangedFlags);
        return Unit.INSTANCE;

      }
      case 4: {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        // Calls through the PreferenceItems singleton rather than a static function, unlike the
        // other delegating modes.
        PreferenceItems.INSTANCE.avatarImage(this.title, composer, updateChangedFlags);
        return Unit.INSTANCE;

      }
      case 5: {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        PreferenceItems.INSTANCE.subtitleText(this.title, composer, updateChangedFlags);
        return Unit.INSTANCE;

      }
      case 6: {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        ScheduleViews.SectionTitle(this.title, composer, updateChangedFlags);
        return Unit.INSTANCE;

      }
      case 7: {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        RestaurantInfoKt.ErrorMessage(this.title, composer, updateChangedFlags);
        return Unit.INSTANCE;

      }
      case 8: {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        CartRowState.SectionHeader(this.title, composer, updateChangedFlags);
        return Unit.INSTANCE;

      }
      case 9: {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();

        if (composer.shouldExecute((intValue & 1), (intValue & 3) != 2)) {
          // Modes 9 and 10 differ only in style: dialog title here and dialog body in mode 10,
          // both from the legacy typography local with the neutral primary color.
          TextStyle2 materialDialogTitle = ((LegacyTypography) composer.consume(DqThemeKt.legacyTypographyLocal)).materialDialogTitle;
          long textIconNeutralPrimary = ((DqColorScheme) composer.consume(DqThemeKt.colorsLocal)).textIconNeutralPrimary;
          // Passes no modifier (null) and a changed value of 0, unlike the default branch, which
          // passes a padding modifier and 48.
          TextKt.Text(this.title, null, textIconNeutralPrimary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, materialDialogTitle, composer, 0, 0, 131066);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;

      }
      case 10: {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();

        // Same skip check as mode 9; only the text style changes.
        if (composer.shouldExecute((intValue & 1), (intValue & 3) != 2)) {
          TextStyle2 materialDialogBody = ((LegacyTypography) composer.consume(DqThemeKt.legacyTypographyLocal)).materialDialogBody;
          long textIconNeutralPrimary = ((DqColorScheme) composer.consume(DqThemeKt.colorsLocal)).textIconNeutralPrimary;
          TextKt.Text(this.title, null, textIconNeutralPrimary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, materialDialogBody, composer, 0, 0, 131066);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;

      }
      case 11: {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        RewardsScreenKt.SectionLabel(this.title, composer, updateChangedFlags);
        return Unit.INSTANCE;

      }
      case 12: {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        // Modes 11 to 14 follow the same pattern as 0 to 8: the string first, then the composer,
        // then the fixed flags.
        MenuBadgesKt.MenuProductBadge(this.title, composer, updateChangedFlags);
        return Unit.INSTANCE;

      }
      case 13: {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        DispatchRestaurantSelectionScreen.subheader(this.title, composer, updateChangedFlags);
        return Unit.INSTANCE;

      }
      case 14: {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        ScanReceiptComposables.ScanHintText(this.title, composer, updateChangedFlags);
        return Unit.INSTANCE;

      }
      // Catches every mode from 15 upward and every negative mode.
      default: {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();

        if (composer.shouldExecute((intValue & 1), (intValue & 3) != 2)) {
          // Caption2 text in the neutral primary color, padded by Space1 and Space0Point5 through
          // ModifierExt.padding.
          TextStyle2 caption2 = ((DqTypography2) composer.consume(DqThemeKt.typographyLocal)).caption2;
          long textIconNeutralPrimary = ((DqColorScheme) composer.consume(DqThemeKt.colorsLocal)).textIconNeutralPrimary;
          Space1 space1 = Space1.INSTANCE;
          Space0Point5 space0Point5 = Space0Point5.INSTANCE;
          ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
          Modifier2 modifier = ModifierExt.padding(modifierCompanion, space1, space0Point5);
          TextKt.Text(this.title, modifier, textIconNeutralPrimary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, caption2, composer, 48, 0, 131064);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Stores the same fields as the two-argument constructor, taking the mode from the third
   * argument, so (s, 0, 5) gives mode 5.
   */
  public ComposeLambda (String str, int ignored, int mode) {
    this.mode = mode;
    this.title = str;
  }
}
