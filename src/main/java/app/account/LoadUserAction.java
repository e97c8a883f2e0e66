/*
 * Action key in group 8; its error subpackage is "UserRepositoryLoadUser" and its toString is
 * "LoadUser".
 */
package app.account;

public final class LoadUserAction extends RepositoryAction {
    public static final LoadUserAction ENTRY = new LoadUserAction("UserRepositoryLoadUser", 8);

    public LoadUserAction(String name, int index) {
        super(name, index);
    }

    /**
     * Equality ignores the fields, consistent with the constant hashCode.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LoadUserAction);
    }

    public final int hashCode() {
        return 561346602;
    }

    public final String toString() {
        return "LoadUser";
    }
}
