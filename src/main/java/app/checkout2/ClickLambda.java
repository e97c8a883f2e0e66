/*
 * Binds a callback to a support contact record. Invoking it with no arguments hands the callback
 * either the record's email or its phone number, chosen by kind.
 */
package app.checkout2;

import app.support2.DspSupportContactContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickLambda implements Function0 {

    public final Function1 callback;
    public final DspSupportContactContent contactContent;
    /**
     * 0 selects dspEmail; any other value selects dspPhoneNumber.
     */
    public final int kind;

    public ClickLambda(Function1 function1, DspSupportContactContent dspSupportContactContent, int i) {
        this.kind = i;
        this.callback = function1;
        this.contactContent = dspSupportContactContent;
    }

    @Override
    public final Object invoke() {
        var kind = this.kind;
        var function1 = this.callback;
        switch (kind) {
            case 0: {
                // The field is read when invoke runs, not when the object is built, and a null
                // contactContent throws at this point.
                var dspSupportContactContent = this.contactContent.dspEmail;
                function1.invoke(dspSupportContactContent);
                return Unit.INSTANCE;
            }
            default: {
                var dspSupportContactContent = this.contactContent.dspPhoneNumber;
                function1.invoke(dspSupportContactContent);
                return Unit.INSTANCE;
            }
        }
    }
}
