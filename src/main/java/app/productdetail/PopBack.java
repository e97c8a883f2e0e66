/*
 * Action value that carries one flag, addedUpsellProduct; equals, hashCode and toString depend
 * only on it.
 */
package app.productdetail;

public final class PopBack extends ProductDetailAction {
    public final boolean addedUpsellProduct;

    public PopBack(boolean z) {
        this.addedUpsellProduct = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopBack)) {
            return false;
        }
        return this.addedUpsellProduct == ((PopBack) obj).addedUpsellProduct;
    }

    @Override
    public final int hashCode() {
        // Matches Boolean.hashCode: 1231 for true and 1237 for false.
        return this.addedUpsellProduct ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "PopBack(addedUpsellProduct=" + this.addedUpsellProduct + ")";
    }
}
