/*
 * Action key in group 2, with ConvertToDoubleAction; its error subpackage is
 * "CouponRepositoryInitCouponContent" and its toString is "InitCouponContent".
 */
package app.account;

public final class InitCouponContentAction extends RepositoryAction {
    public static final InitCouponContentAction ENTRY = new InitCouponContentAction("CouponRepositoryInitCouponContent", 2);

    public InitCouponContentAction(String name, int index) {
        super(name, index);
    }

    /**
     * Equality checks only the type, and the hashCode constant is the same for every instance.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof InitCouponContentAction);
    }

    public final int hashCode() {
        return -109931121;
    }

    public final String toString() {
        return "InitCouponContent";
    }
}
