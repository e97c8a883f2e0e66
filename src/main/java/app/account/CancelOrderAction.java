/*
 * Action key in group 8 whose error subpackage is "UserRepositoryCancelOrder", while toString
 * returns "CancelOrder".
 */
package app.account;

public final class CancelOrderAction extends RepositoryAction {
    public static final CancelOrderAction ENTRY = new CancelOrderAction("UserRepositoryCancelOrder", 8);

    public CancelOrderAction(String name, int index) {
        super(name, index);
    }

    /**
     * Only the type decides equality, so hashCode returns one constant.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CancelOrderAction);
    }

    public final int hashCode() {
        return 1842471931;
    }

    public final String toString() {
        return "CancelOrder";
    }
}
