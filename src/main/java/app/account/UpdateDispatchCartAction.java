/*
 * Action key in group 3; getErrorSubpackage and toString both return "UpdateDispatchCart".
 */
package app.account;

public final class UpdateDispatchCartAction extends RepositoryAction {
    public static final UpdateDispatchCartAction ENTRY = new UpdateDispatchCartAction("UpdateDispatchCart", 3);

    public UpdateDispatchCartAction(String name, int index) {
        super(name, index);
    }

    /**
     * Equality checks only the type, so instances built with other constructor arguments still
     * equal ENTRY.
     */
    public boolean equals(Object other) {
        return this == other || (other instanceof UpdateDispatchCartAction);
    }

    public int hashCode() {
        return 1696777963;
    }

    public String toString() {
        return "UpdateDispatchCart";
    }
}
