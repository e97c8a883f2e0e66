/*
 * Action key in dispatch group 3; its error subpackage and toString both return
 * "SearchForDeliveryStores".
 */
package app.account;

public final class SearchForDeliveryStoresAction extends RepositoryAction {
    public static final SearchForDeliveryStoresAction ENTRY = new SearchForDeliveryStoresAction("SearchForDeliveryStores", 3);

    public SearchForDeliveryStoresAction(String name, int index) {
        super(name, index);
    }

    /**
     * Equality depends on type only, so any instance equals ENTRY and hashes the same.
     */
    public boolean equals(Object other) {
        return this == other || (other instanceof SearchForDeliveryStoresAction);
    }

    public int hashCode() {
        return 1646562655;
    }

    public String toString() {
        return "SearchForDeliveryStores";
    }
}
