/*
 * Replays one of two ComposeComponents calls that take only a boolean: kind 0 calls
 * DialogVisibility and any other kind calls RoundCheckbox. Both receive the changed word, with bit
 * 0 forced on and then passed through h3.j_2.o, and the composer, ahead of the stored boolean.
 */
package app.compose3;

import h3.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntLambda implements Function2 {
    public final int kind;
    public final boolean visible;
    public final int changed;

    /**
     * Parameter order differs from field order: the first int is the changed word and the second
     * selects the kind.
     */
    public IntLambda(int i, int i2, boolean z) {
        this.kind = i2;
        this.visible = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        s_2 composer = (s_2) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                int changedFlags = h3.j_2.o(this.changed | 1);
                boolean z = this.visible;
                ComposeComponents.DialogVisibility(changedFlags, composer, z);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int changedFlags2 = h3.j_2.o(this.changed | 1);
                boolean z2 = this.visible;
                ComposeComponents.RoundCheckbox(changedFlags2, composer, z2);
                return Unit.INSTANCE;
        }
    }
}
