/*
 * Action key in group 4; getErrorSubpackage and toString both return "InitializeFavoriteOrders".
 */
package app.account;

public final class InitializeFavoriteOrdersAction extends RepositoryAction {
    public static final InitializeFavoriteOrdersAction ENTRY = new InitializeFavoriteOrdersAction("InitializeFavoriteOrders", 4);

    public InitializeFavoriteOrdersAction(String name, int index) {
        super(name, index);
    }

    /**
     * Any instance equals ENTRY, whatever name or index it was constructed with, and hashes to the
     * same constant.
     */
    public boolean equals(Object other) {
        return this == other || (other instanceof InitializeFavoriteOrdersAction);
    }

    public int hashCode() {
        return 515974003;
    }

    public String toString() {
        return "InitializeFavoriteOrders";
    }
}
