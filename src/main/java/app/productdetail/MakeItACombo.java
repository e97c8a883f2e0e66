/*
 * Action that pairs a menu product with its list of customization pairs. Two instances are equal
 * only when both the products and the lists are equal.
 */
package app.productdetail;

import com.selnonex.dairyqueen.common.domain.menu.MenuProduct;

import java.util.ArrayList;

public final class MakeItACombo extends ProductDetailAction {
    /**
     * The list is stored as passed, with no copy, so later changes to it alter equality and hash.
     */
    public final ArrayList customizationPairs;
    public final MenuProduct product;

    public MakeItACombo(MenuProduct menuProduct, ArrayList arrayList) {
        this.product = menuProduct;
        this.customizationPairs = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MakeItACombo)) {
            return false;
        }
        MakeItACombo makeItACombo = (MakeItACombo) obj;
        // Both fields must be non-null, because equals and hashCode call methods on them directly.
        // List equality compares elements in order.
        if (this.product.equals(makeItACombo.product) && this.customizationPairs.equals(makeItACombo.customizationPairs)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 × product hash + list hash, so a product hash of 2 and a list hash of 5 give
        // 67.
        return this.customizationPairs.hashCode() + (this.product.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MakeItACombo(product=" + this.product + ", customizationPairs=" + this.customizationPairs + ")";
    }
}
