/*
 * Action value that carries a single added flag; equals, hashCode and toString depend only on that
 * flag.
 */
package app.productdetail;

public final class AddedToCart extends ProductDetailAction {
    public final boolean added;

    public AddedToCart(boolean z) {
        this.added = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddedToCart)) {
            return false;
        }
        return this.added == ((AddedToCart) obj).added;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return this.added ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "AddedToCart(added=" + this.added + ")";
    }
}
