/*
 * Action key in group 8; getErrorSubpackage returns "UserRepositoryUpdatePasswordUnknown", and
 * toString returns "UpdatePasswordUnknown".
 */
package app.account;

public final class UpdatePasswordUnknownAction extends RepositoryAction {
    public static final UpdatePasswordUnknownAction ENTRY = new UpdatePasswordUnknownAction("UserRepositoryUpdatePasswordUnknown", 8);

    public UpdatePasswordUnknownAction(String name, int index) {
        super(name, index);
    }

    /**
     * This is an exact-type check on a final class, so an instance never equals
     * UpdatePasswordAction even though both share group 8.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof UpdatePasswordUnknownAction);
    }

    public final int hashCode() {
        return -700986515;
    }

    public final String toString() {
        return "UpdatePasswordUnknown";
    }
}
