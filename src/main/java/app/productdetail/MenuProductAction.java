/*
 * Zero-argument callback that, when invoked, passes an upsell selection's item, option groups and
 * hash to a three-argument callback and returns Unit.
 */
package app.productdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class MenuProductAction implements Function0 {
    // Picks which of the merged lambda bodies runs.
    public final int classId;
    public final Function3 callback;
    /**
     * Declared as the base ProductSelection, but it must be an UpsellProductSelection by the time
     * invoke runs, or the cast throws ClassCastException.
     */
    public final ProductSelection selection;

    public MenuProductAction(Function3 function3, ProductSelection productSelection, int i) {
        this.classId = i;
        this.callback = function3;
        this.selection = productSelection;
    }

    @Override
    public final Object invoke() {
        // Case 0 and the default run the same body, so the classId value does not change
        // behaviour.
        switch (this.classId) {
            case 0:
                UpsellProductSelection selected = (UpsellProductSelection) this.selection;
                this.callback.invoke(selected.upsellItem, selected.optionGroups, selected.hash);
                return Unit.INSTANCE;
            default:
                UpsellProductSelection selected2 = (UpsellProductSelection) this.selection;
                this.callback.invoke(selected2.upsellItem, selected2.optionGroups, selected2.hash);
                return Unit.INSTANCE;
        }
    }
}
