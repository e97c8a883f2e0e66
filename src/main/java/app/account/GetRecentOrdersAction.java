/*
 * Action key in group 5, with GetOrderAction; its error subpackage is
 * "InProgressOrderRepositoryGetRecentOrders" and its toString is "GetRecentOrders".
 */
package app.account;

public final class GetRecentOrdersAction extends RepositoryAction {
    public static final GetRecentOrdersAction ENTRY = new GetRecentOrdersAction("InProgressOrderRepositoryGetRecentOrders", 5);

    public GetRecentOrdersAction(String name, int index) {
        super(name, index);
    }

    /**
     * All instances of this final class compare equal, consistent with the constant hash.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GetRecentOrdersAction);
    }

    public final int hashCode() {
        return 1703590282;
    }

    public final String toString() {
        return "GetRecentOrders";
    }
}
