/*
 * Packs the arguments of one of three composable calls into a Function2 that the composer later
 * invokes with itself and a changed-flags integer. The constructor used fixes kind. The (int,
 * String, Modifier2, int) form gives kind 1 and a rewards banner. The (String, Modifier2, int)
 * form gives kind 2 and an or-divider. The (Modifier2, int, String, int) form gives kind 0 and a
 * caption. invoke reads only the composer argument and returns Unit.
 */
package app.compose.lambda;

import app.ui.buttons.ButtonsKt;
import app.modifier.Modifier2;
import app.runtime.ComposeUtils;
import app.runtime.Composer;
import app.ui2.RewardsComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressActionLambda implements Function2 {
  public final int kind;
  public final int flags;
  public final String text;
  public final Modifier2 modifier;

  public AddressActionLambda (int flags, String str, Modifier2 modifier, int ignored) {
    this.kind = 1;
    this.flags = flags;
    this.text = str;
    this.modifier = modifier;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke (Object p1, Object p2) {
    Composer composer = (Composer) p1;
    ((Integer) p2).intValue();
    switch (this.kind) {
      case 0: {
        int updateChangedFlags = ComposeUtils.updateChangedFlags(7);
        DeliveryAddressSearchKt.captionText(this.flags, updateChangedFlags, composer, this.text, this.modifier);
        return Unit.INSTANCE;

      }
      case 1: {
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        RewardsComponents.RewardsBanner(this.flags, updateChangedFlags, composer, this.text, this.modifier);
        return Unit.INSTANCE;

      }
      default: {
        // Unlike the other kinds, the stored flags are ORed with 1 before going through
        // updateChangedFlags, so flags 6 become 7.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(((this.flags | 1)));
        ButtonsKt.OrDivider(this.text, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
    }
  }

  public AddressActionLambda (String str, Modifier2 modifier, int flags) {
    this.kind = 2;
    this.text = str;
    this.modifier = modifier;
    this.flags = flags;
  }

  public AddressActionLambda (Modifier2 modifier, int flags, String str, int ignored) {
    this.kind = 0;
    this.modifier = modifier;
    this.flags = flags;
    this.text = str;
  }
}
