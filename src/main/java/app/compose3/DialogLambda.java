/*
 * Captures the arguments of one ComposeComponents.AccessibleCheckbox call and replays them when
 * invoked with a composer, producing the same checkbox state, text, description, modifier and
 * style. The Integer second argument is unboxed but otherwise ignored.
 */
package app.compose3;

import d5.u0_2;
import h3.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import w3.q_2;

public final class DialogLambda implements Function2 {
    public final boolean checked;
    public final Function0 onCheckedChange;
    public final String text;
    public final String contentDescription;
    public final q_2 modifier;
    public final boolean enabled;
    public final u0_2 textStyle;
    public final int changed;
    public final int defaults;

    public DialogLambda(boolean checked, Function0 onCheckedChange, String text, String contentDescription, q_2 modifier, boolean enabled, u0_2 textStyle, int changed, int defaults) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.text = text;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).intValue();
        // Only bit 0 of changed is forced on before h3.j_2.o, so a stored 0 is passed as
        // h3.j_2.o(1). defaults is forwarded exactly as stored, without going through h3.j_2.o.
        int changedFlags = h3.j_2.o(this.changed | 1);
        ComposeComponents.AccessibleCheckbox(this.checked, this.onCheckedChange, this.text, this.contentDescription, this.modifier, this.enabled, this.textStyle, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
