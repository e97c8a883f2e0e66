/*
 * Composable lambda that forwards three description strings, a click action and a modifier to one
 * of four prompt composables chosen by variant: 0 the sign-in prompt, 1 the points-history prompt,
 * 2 the primary prompt card, and any other value the secondary prompt. The incoming changed value
 * is unboxed but not used; each branch instead passes flags from ChangedFlags.update(1).
 */
package app.orders2;

import app.prompts.PromptCards;
import app.runtime.ChangedFlags;
import app.runtime.ComposeScope;
import app.ui.ModifierChain;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenActionLambda implements Function2 {
  public final String contentDescription;
  public final String contentDescription2;
  public final String contentDescription3;
  public final Function0 onClick;
  public final ModifierChain modifier;
  public final int variant;

  public ScreenActionLambda(String str, String str2, String str3, Function0 function0, ModifierChain modifier, int i, int i2) {
    this.variant = i2;
    this.contentDescription = str;
    this.contentDescription2 = str2;
    this.contentDescription3 = str3;
    this.onClick = function0;
    this.modifier = modifier;
  }

  /**
   * Every branch casts the first argument to ComposeScope and unboxes the second, so a wrong
   * argument type or a null second argument throws before anything is drawn.
   */
  @Override public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0:
        ComposeScope scope = (ComposeScope) obj;
        ((Integer) obj2).intValue();
        int flags = ChangedFlags.update(1);
        RecentOrdersView.SignInPrompt(this.contentDescription, this.contentDescription2, this.contentDescription3, this.onClick, this.modifier, scope, flags);
        return Unit.INSTANCE;
      case 1:
        ComposeScope scope2 = (ComposeScope) obj;
        ((Integer) obj2).intValue();
        int flags2 = ChangedFlags.update(1);
        RecentOrdersView.PointsHistoryPrompt(this.contentDescription, this.contentDescription2, this.contentDescription3, this.onClick, this.modifier, scope2, flags2);
        return Unit.INSTANCE;
      case 2:
        ComposeScope scope3 = (ComposeScope) obj;
        ((Integer) obj2).intValue();
        int flags3 = ChangedFlags.update(1);
        PromptCards.primaryPrompt(this.contentDescription, this.contentDescription2, this.contentDescription3, this.onClick, this.modifier, scope3, flags3);
        return Unit.INSTANCE;
      // Any variant other than 0, 1 or 2, including negatives, falls through to the secondary
      // prompt, so an unknown value still draws a prompt.
      default:
        ComposeScope scope4 = (ComposeScope) obj;
        ((Integer) obj2).intValue();
        int flags4 = ChangedFlags.update(1);
        PromptCards.secondaryPrompt(this.contentDescription, this.contentDescription2, this.contentDescription3, this.onClick, this.modifier, scope4, flags4);
        return Unit.INSTANCE;
    }
  }
}
