/*
 * Singleton effect with no data. Every ShowAllergensModal equals every other, they share one fixed
 * hash code, and each prints its class name.
 */
package app.productdetail;

public final class ShowAllergensModal extends ProductDetailEffect {
    public static final ShowAllergensModal INSTANCE = new ShowAllergensModal();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowAllergensModal)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -852407940;
    }

    @Override
    public final String toString() {
        return "ShowAllergensModal";
    }
}
