/*
 * Action key in group 4 whose error subpackage and toString are both "DeleteFavoriteOrder".
 */
package app.account;

public final class DeleteFavoriteOrderAction extends RepositoryAction {
    public static final DeleteFavoriteOrderAction ENTRY = new DeleteFavoriteOrderAction("DeleteFavoriteOrder", 4);

    public DeleteFavoriteOrderAction(String name, int index) {
        super(name, index);
    }

    /**
     * Equality ignores name and index, and the hashCode constant keeps hashing consistent with it.
     */
    public boolean equals(Object other) {
        return this == other || (other instanceof DeleteFavoriteOrderAction);
    }

    public int hashCode() {
        return 287491525;
    }

    public String toString() {
        return "DeleteFavoriteOrder";
    }
}
