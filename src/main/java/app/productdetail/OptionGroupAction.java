/*
 * Zero-argument callback bound to one product option group. Invoking it hands that stored group to
 * a one-argument callback and returns Unit, so a caller can hold a ready-made action for each
 * group.
 */
package app.productdetail;

import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OptionGroupAction implements Function0 {
    // Picks which of the merged lambda bodies runs.
    public final int classId;
    /**
     * Receives the same stored group on every invoke; whatever it returns is discarded.
     */
    public final Function1 callback;
    public final ProductOptionGroup group;

    public OptionGroupAction(Function1 function1, ProductOptionGroup productOptionGroup, int i) {
        this.classId = i;
        this.callback = function1;
        this.group = productOptionGroup;
    }

    @Override
    public final Object invoke() {
        // Cases 0 through 4 and the default all run the same call, so any classId gives the same
        // result.
        switch (this.classId) {
            case 0:
                this.callback.invoke(this.group);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.group);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.group);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.group);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.group);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.group);
                return Unit.INSTANCE;
        }
    }
}
