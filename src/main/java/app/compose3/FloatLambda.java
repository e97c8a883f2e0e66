/*
 * Replays a ComposeComponents.LinearProgress call with the stored modifier and progress value
 * against the composer given to invoke.
 */
package app.compose3;

import h3.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import w3.q_2;

public final class FloatLambda implements Function2 {
    public final q_2 modifier;
    public final float progress;
    public final int changed;
    public final int defaults;

    public FloatLambda(q_2 modifier, float progress, int changed, int defaults) {
        this.modifier = modifier;
        this.progress = progress;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).intValue();
        // changed | 1 forces bit 0 on before h3.j_2.o, so a stored 2 becomes 3; defaults is
        // forwarded untouched.
        int changedFlags = h3.j_2.o(this.changed | 1);
        ComposeComponents.LinearProgress(this.modifier, this.progress, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
