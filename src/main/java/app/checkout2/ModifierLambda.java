/*
 * Captures every argument of one renderIconCard call so it can be replayed later as a two-argument
 * function over p1, cast to h3.s_2, and an Integer p2.
 */
package app.checkout2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2 {

    public final int iconRes;
    public final w3.q_2 modifier;
    public final p3.f_2 content;
    public final int changed;
    public final int defaults;

    public ModifierLambda(int i, w3.q_2 modifier2, p3.f_2 composableLambda, int i2, int i3) {
        this.iconRes = i;
        this.modifier = modifier2;
        this.content = composableLambda;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        var composer = (h3.s_2)p1;
        ((Integer)p2).intValue();
        // Sets the lowest bit of the stored flags before passing them through h3.j_2.o. For stored
        // 6 the input is 7.
        int changed = h3.j_2.o(this.changed | 1);
        OrderStatusComposablesKt.renderIconCard(this.iconRes, this.modifier, this.content, composer, changed, this.defaults);
        return Unit.INSTANCE;
    }
}
