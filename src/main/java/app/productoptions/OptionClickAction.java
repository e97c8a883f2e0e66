/*
 * Zero-argument click handler for a product option. classId picks which CustomizeScreenActions
 * callback gets the stored option and group: 0 is multi-select, 1 and 2 change the quantity by
 * one, and anything else is single-select. It always returns Unit.
 */
package app.productoptions;

import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption;
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionClickAction implements Function0 {
    public final int classId;
    public final CustomizeScreenActions callbacks;
    public final ProductOption option;
    public final ProductOptionGroup group;

    public OptionClickAction(CustomizeScreenActions customizeScreenActions, ProductOption productOption, ProductOptionGroup productOptionGroup, int i) {
        this.classId = i;
        this.callbacks = customizeScreenActions;
        this.option = productOption;
        this.group = productOptionGroup;
    }

    /**
     * The new quantity comes from option.quantity as read when clicked. Example: quantity 3 sends
     * 4 under classId 1 and 2 under classId 2. No bounds are applied here, so quantity 0 under
     * classId 2 sends -1.
     */
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.callbacks.onMultiSelectClicked.invoke(this.option, this.group);
                break;
            case 1:
                this.callbacks.onQuantitySelectChanged.invoke(this.option, this.group, Integer.valueOf(this.option.quantity + 1));
                break;
            case 2:
                this.callbacks.onQuantitySelectChanged.invoke(this.option, this.group, Integer.valueOf(this.option.quantity - 1));
                break;
            // Every classId other than 0, 1 and 2 ends up in single-select.
            default:
                this.callbacks.onSingleSelectClicked.invoke(this.option, this.group);
                break;
        }
        return Unit.INSTANCE;
    }
}
