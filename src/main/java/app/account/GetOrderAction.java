/*
 * Action key in group 5; its error subpackage is "InProgressOrderRepositoryGetOrder" and its
 * toString is "GetOrder".
 */
package app.account;

public final class GetOrderAction extends RepositoryAction {
    public static final GetOrderAction ENTRY = new GetOrderAction("InProgressOrderRepositoryGetOrder", 5);

    public GetOrderAction(String name, int index) {
        super(name, index);
    }

    /**
     * Equality ignores name and index, matching the fixed hashCode.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GetOrderAction);
    }

    public final int hashCode() {
        return 1936176676;
    }

    public final String toString() {
        return "GetOrder";
    }
}
