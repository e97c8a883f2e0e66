/*
 * Stores the arguments of one TextButtons.ClickableLabel call and repeats that call on each
 * invoke. Text, number, click handler, modifier, packed value and the DealsDetailContent reach the
 * label in the order they were captured.
 */
package app.compose.action;

import app.ui.deals.TextButtons;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import w3.q_2;

public final class ContentLambda implements Function2 {
    public final String text;
    public final int number;
    public final Function0 onClick;
    public final q_2 modifier;
    public final long packedValue;
    public final DealsDetailContent content;
    public final int changed;
    public final int defaults;

    public ContentLambda(String text, int number, Function0 onClick, q_2 modifier, long packedValue, DealsDetailContent content, int changed, int defaults) {
        this.text = text;
        this.number = number;
        this.onClick = onClick;
        this.modifier = modifier;
        this.packedValue = packedValue;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        ((Integer) changedArg).intValue();
        // The composer comes from the first argument, and the second argument is only unboxed. The
        // label receives changed with bit 0 forced on, so 2 becomes 3, and defaults unchanged.
        TextButtons.ClickableLabel(this.text, this.number, this.onClick, this.modifier, this.packedValue, this.content, composer, j_2.o(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
