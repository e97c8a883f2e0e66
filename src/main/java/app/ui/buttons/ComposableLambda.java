/*
 * Two-argument lambda that draws one of six button composables, all fed the same captured label,
 * Function0, modifier, changed flags and defaults. The constructor's last argument becomes
 * classId. 0 calls PrimaryButton, 1 FacebookButton, 2 SecondaryButton, 3 showLabeledButton and 4
 * ActionTextButton; any other value calls PlainTextButton. Only the first invoke argument, cast to
 * the composer type, is read.
 */
package app.ui.buttons;

import app.ui.deals.ActionButtonList;
import app.ui.deals.AutofillKt;
import app.ui.deals.ButtonKt;
import h3.j_2;
import h3.s_2;
import w3.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    /**
     * Stored flags; each branch ORs in 1 before passing them through j_2.o, so 6 becomes 7 while 5
     * stays 5.
     */
    public final int $$changed;
    public final String $label;
    // Picks which of the merged lambda bodies runs.
    public final int classId;
    /**
     * Passed third to every button, in the modifier position.
     */
    public final q_2 $tint;
    /**
     * Passed second to whichever button runs, as its Function0 argument.
     */
    public final Function0 $url;
    /**
     * Passed unchanged as the last argument of each button call.
     */
    public final int $default;

    public ComposableLambda(String str, Function0 function0, q_2 modifier, int i, int i2, int i3) {
        this.classId = i3;
        this.$label = str;
        this.$url = function0;
        this.$tint = modifier;
        this.$$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch reads the same fields in the same order; only the function called differs.
        switch (this.classId) {
            case 0:
                s_2 composer = (s_2) obj;
                String str = this.$label;
                Function0 function0 = this.$url;
                q_2 modifier = this.$tint;
                int changed = j_2.o(this.$$changed | 1);
                ButtonsKt.PrimaryButton(str, function0, modifier, composer, changed, this.$default);
                return Unit.INSTANCE;
            case 1:
                s_2 composer2 = (s_2) obj;
                String str2 = this.$label;
                Function0 function02 = this.$url;
                q_2 modifier2 = this.$tint;
                int changed2 = j_2.o(this.$$changed | 1);
                ButtonsKt.FacebookButton(str2, function02, modifier2, composer2, changed2, this.$default);
                return Unit.INSTANCE;
            case 2:
                s_2 composer3 = (s_2) obj;
                String str3 = this.$label;
                Function0 function03 = this.$url;
                q_2 modifier3 = this.$tint;
                int changed3 = j_2.o(this.$$changed | 1);
                ButtonsKt.SecondaryButton(str3, function03, modifier3, composer3, changed3, this.$default);
                return Unit.INSTANCE;
            case 3:
                s_2 composer4 = (s_2) obj;
                String str4 = this.$label;
                Function0 function04 = this.$url;
                q_2 modifier4 = this.$tint;
                int changed4 = j_2.o(this.$$changed | 1);
                AutofillKt.showLabeledButton(str4, function04, modifier4, composer4, changed4, this.$default);
                return Unit.INSTANCE;
            case 4:
                s_2 composer5 = (s_2) obj;
                String str5 = this.$label;
                Function0 function05 = this.$url;
                q_2 modifier5 = this.$tint;
                int changed5 = j_2.o(this.$$changed | 1);
                ActionButtonList.ActionTextButton(str5, function05, modifier5, composer5, changed5, this.$default);
                return Unit.INSTANCE;
            default:
                s_2 composer6 = (s_2) obj;
                String str6 = this.$label;
                Function0 function06 = this.$url;
                q_2 modifier6 = this.$tint;
                int changed6 = j_2.o(this.$$changed | 1);
                ButtonKt.PlainTextButton(str6, function06, modifier6, composer6, changed6, this.$default);
                return Unit.INSTANCE;
        }
    }
}
