/*
 * Action key in group 8; its error subpackage is "UserRepositoryUpdatePassword" and its toString
 * is "UpdatePassword".
 */
package app.account;

public final class UpdatePasswordAction extends RepositoryAction {
    public static final UpdatePasswordAction ENTRY = new UpdatePasswordAction("UserRepositoryUpdatePassword", 8);

    public UpdatePasswordAction(String name, int index) {
        super(name, index);
    }

    /**
     * Equality ignores name and index, so every instance matches ENTRY and shares the constant
     * hash.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof UpdatePasswordAction);
    }

    public final int hashCode() {
        return -2111517155;
    }

    public final String toString() {
        return "UpdatePassword";
    }
}
