/*
 * Action key in group 4; getErrorSubpackage and toString both return "GetFavoriteOrders".
 */
package app.account;

public final class GetFavoriteOrdersAction extends RepositoryAction {
    public static final GetFavoriteOrdersAction ENTRY = new GetFavoriteOrdersAction("GetFavoriteOrders", 4);

    public GetFavoriteOrdersAction(String name, int index) {
        super(name, index);
    }

    /**
     * Any instance equals any other, and the constant hashCode keeps hash-based lookups consistent
     * with that.
     */
    public boolean equals(Object other) {
        return this == other || (other instanceof GetFavoriteOrdersAction);
    }

    public int hashCode() {
        return 1333800629;
    }

    public String toString() {
        return "GetFavoriteOrders";
    }
}
