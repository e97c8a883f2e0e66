/*
 * Action key with group index 7; the inherited getErrorSubpackage returns the constructor name
 * "RepoApplyRedeemableToCart", while toString returns the shorter "ApplyRedeemableToCart", so the
 * two strings differ.
 */
package app.account;

public final class ApplyRedeemableToCartAction extends RepositoryAction {
    public static final ApplyRedeemableToCartAction ENTRY = new ApplyRedeemableToCartAction("RepoApplyRedeemableToCart", 7);

    public ApplyRedeemableToCartAction(String name, int index) {
        super(name, index);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this check admits only this exact type; all instances then
        // compare equal.
        if (!(obj instanceof ApplyRedeemableToCartAction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1710740850;
    }

    public final String toString() {
        return "ApplyRedeemableToCart";
    }
}
