/*
 * Captures a modifier, an item collection, a selected index and a selection callback, then replays
 * them into ToggleGroupKt.ToggleGroup whenever it is invoked with a composer.
 */
package app.compose.action;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import w3.q_2;

import x30.b_2;

public final class ToolbarLambda implements Function2 {
    public final q_2 modifier;
    public final b_2 items;
    public final int selected;
    public final Function1 onSelect;
    public final int changed;
    public final int defaults;

    public ToolbarLambda(q_2 modifier, b_2 items, int selected, Function1 onSelect, int changed, int defaults) {
        this.modifier = modifier;
        this.items = items;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming int is dropped, and changed is sent with bit 0 set, so 8 becomes 9, plus
        // the stored defaults value.
        ToggleGroupKt.ToggleGroup(this.modifier, this.items, this.selected, this.onSelect, composer, j_2.o(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
