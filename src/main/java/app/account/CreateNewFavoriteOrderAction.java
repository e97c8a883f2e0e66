/*
 * Action key in the favorite-order group 4; its error subpackage and toString both return
 * "CreateNewFavoriteOrder".
 */
package app.account;

public final class CreateNewFavoriteOrderAction extends RepositoryAction {
    public static final CreateNewFavoriteOrderAction ENTRY = new CreateNewFavoriteOrderAction("CreateNewFavoriteOrder", 4);

    public CreateNewFavoriteOrderAction(String name, int index) {
        super(name, index);
    }

    /**
     * Equality checks only the type, so a newly constructed instance with another name still
     * equals ENTRY.
     */
    public boolean equals(Object other) {
        return this == other || (other instanceof CreateNewFavoriteOrderAction);
    }

    public int hashCode() {
        return -1752024304;
    }

    public String toString() {
        return "CreateNewFavoriteOrder";
    }
}
