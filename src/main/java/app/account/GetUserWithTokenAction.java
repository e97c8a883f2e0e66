/*
 * Action key in group 8; getErrorSubpackage returns "UserRepositoryGetUserWithToken", and toString
 * returns "GetUserWithToken".
 */
package app.account;

public final class GetUserWithTokenAction extends RepositoryAction {
    public static final GetUserWithTokenAction ENTRY = new GetUserWithTokenAction("UserRepositoryGetUserWithToken", 8);

    public GetUserWithTokenAction(String name, int index) {
        super(name, index);
    }

    /**
     * Only the type decides equality, so an instance built with other constructor arguments still
     * equals ENTRY.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GetUserWithTokenAction);
    }

    public final int hashCode() {
        return -203327765;
    }

    public final String toString() {
        return "GetUserWithToken";
    }
}
