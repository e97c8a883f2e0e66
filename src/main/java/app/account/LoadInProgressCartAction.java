/*
 * Action key in group 1; its error subpackage is "CartRepositoryLoadInProgressCart" and its
 * toString is "LoadInProgressCart".
 */
package app.account;

public final class LoadInProgressCartAction extends RepositoryAction {
    public static final LoadInProgressCartAction ENTRY = new LoadInProgressCartAction("CartRepositoryLoadInProgressCart", 1);

    public LoadInProgressCartAction(String name, int index) {
        super(name, index);
    }

    /**
     * Equality checks only the type, so a fresh instance with other arguments still equals ENTRY
     * and shares its hash.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LoadInProgressCartAction);
    }

    public final int hashCode() {
        return -1451176154;
    }

    public final String toString() {
        return "LoadInProgressCart";
    }
}
