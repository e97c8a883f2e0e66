/*
 * Singleton-style action key whose inherited error subpackage is "AddFavoriteOrderToCart", placed
 * in group index 4 through RepositoryAction.
 */
package app.account;

public final class AddFavoriteOrderToCartAction extends RepositoryAction {
    public static final AddFavoriteOrderToCartAction ENTRY = new AddFavoriteOrderToCartAction("AddFavoriteOrderToCart", 4);

    public AddFavoriteOrderToCartAction(String name, int index) {
        super(name, index);
    }

    /**
     * Any instance of this final class equals ENTRY, which matches the fixed hash below.
     */
    public boolean equals(Object other) {
        return this == other || (other instanceof AddFavoriteOrderToCartAction);
    }

    public int hashCode() {
        return 935781422;
    }

    public String toString() {
        return "AddFavoriteOrderToCart";
    }
}
