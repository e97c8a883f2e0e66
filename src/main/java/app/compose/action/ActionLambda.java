/*
 * Stores the arguments of one ActionButton.Content call and replays that call each time it is
 * invoked with a composer and an int. Title, click handler, modifier, subtitle, text style, packed
 * value and enabled flag reach the content function exactly as they were given to the constructor.
 */
package app.compose.action;

import d5.u0_2;

import app.ui.deals.ActionButton;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import w3.q_2;

public final class ActionLambda implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final q_2 modifier;
    public final String subtitle;
    public final u0_2 textStyle;
    public final long packedValue;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ActionLambda(String title, Function0 onClick, q_2 modifier, String subtitle, u0_2 textStyle, long packedValue, boolean enabled, int changed, int defaults) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.textStyle = textStyle;
        this.packedValue = packedValue;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only the composer argument is used here; the incoming int is unboxed and dropped. The
        // stored changed value gets bit 0 set before j_2.o, so 4 becomes 5 and 5 stays 5, while
        // defaults passes through untouched.
        ActionButton.Content(this.title, this.onClick, this.modifier, this.subtitle, this.textStyle, this.packedValue, this.enabled, composer, j_2.o(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
