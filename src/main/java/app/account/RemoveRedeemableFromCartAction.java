/*
 * Action key in group 7; getErrorSubpackage returns the constructor name
 * "RepoRemoveRedeemableFromCart", whereas toString returns "RemoveRedeemableFromCart".
 */
package app.account;

public final class RemoveRedeemableFromCartAction extends RepositoryAction {
    public static final RemoveRedeemableFromCartAction ENTRY = new RemoveRedeemableFromCartAction("RepoRemoveRedeemableFromCart", 7);

    public RemoveRedeemableFromCartAction(String name, int index) {
        super(name, index);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality checks only the type, so instances built with other names or indexes still
        // equal ENTRY, which the fixed hashCode keeps consistent.
        if (!(obj instanceof RemoveRedeemableFromCartAction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1631155535;
    }

    public final String toString() {
        return "RemoveRedeemableFromCart";
    }
}
