/*
 * Captures a click handler, modifier, duration, style and flags, and forwards them to one of two
 * composables when invoked. The kind value is fixed at construction and picks the target; the
 * composer is the only invoke argument the call uses.
 */
package app.compose.action;

import app.ui.deals.ButtonHelpers;
import app.ui.deals.CardUi;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.network.f_2;

import w3.q_2;

public final class DeferredInvoker implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final q_2 modifier;
    public final long duration;
    public final f_2 style;
    public final int flags;

    public DeferredInvoker(Function0 onClick, q_2 modifier, long duration, f_2 style, int i, int flags, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
        this.duration = duration;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Function0 onClick = this.onClick;
        q_2 modifier = this.modifier;
        long duration = this.duration;
        f_2 style = this.style;
        int flags = this.flags;
        int colors;
        // Kind 0 routes to ButtonHelpers.ActionButton and every other value to
        // CardUi.SelectableCard. Both receive identical onClick, modifier, duration and style, the
        // fixed j_2.o(3073) result in place of caller-supplied changed bits, and flags as their
        // final argument.
        switch (kind) {
            case 0:
                s_2 composer = (s_2) composerArg;
                ((Integer) changedArg).intValue();
                colors = j_2.o(3073);
                ButtonHelpers.ActionButton(onClick, modifier, duration, style, composer, colors, flags);
                return Unit.INSTANCE;
            default:
                composer = (s_2) composerArg;
                ((Integer) changedArg).intValue();
                colors = j_2.o(3073);
                CardUi.SelectableCard(onClick, modifier, duration, style, composer, colors, flags);
                return Unit.INSTANCE;
        }
    }
}
