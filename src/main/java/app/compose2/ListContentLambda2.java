/*
 * Holds the arguments of one ApplyRedeemableErrorReporter.render call and repeats that call each
 * time it is invoked with a composer.
 */
package app.compose2;

import app.modifier.Modifier2;
import app.runtime.ComposeUtils;
import app.runtime.Composer;
import app.support.DatePickerColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class ListContentLambda2 implements Function2 {
    public final Modifier2 modifier;
    public final long contentPadding;
    public final Function1 onClick;
    public final DateRangeState state;
    public final DatePickerColors colors;
    public final IntRange range;
    public final ButtonColors items;

    /**
     * The changed argument is accepted but not stored; invoke always derives the flags from the
     * constant 7 instead.
     */
    public ListContentLambda2(Modifier2 modifier, long contentPadding, Function1 onClick, DateRangeState state, DatePickerColors colors, IntRange range, ButtonColors items, int changed) {
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.onClick = onClick;
        this.state = state;
        this.colors = colors;
        this.range = range;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only null-checked: a null throws a NullPointerException, and its
        // value is otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = ComposeUtils.updateChangedFlags(7);
        ApplyRedeemableErrorReporter.render(this.modifier, this.contentPadding, this.onClick, this.state, this.colors, this.range, this.items, composer, changed);
        // render's outcome is not returned, and the lambda always yields Unit.
        return Unit.INSTANCE;
    }
}
