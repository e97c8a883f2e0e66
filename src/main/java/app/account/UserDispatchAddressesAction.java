/*
 * Action key in group 3; getErrorSubpackage returns "GetUserDispatchAddresses", while toString
 * returns "UserDispatchAddresses".
 */
package app.account;

public final class UserDispatchAddressesAction extends RepositoryAction {
    public static final UserDispatchAddressesAction ENTRY = new UserDispatchAddressesAction("GetUserDispatchAddresses", 3);

    public UserDispatchAddressesAction(String name, int index) {
        super(name, index);
    }

    /**
     * Equality checks only the type, so every instance equals ENTRY and hashes to the same
     * constant.
     */
    public boolean equals(Object other) {
        return this == other || (other instanceof UserDispatchAddressesAction);
    }

    public int hashCode() {
        return -1671957003;
    }

    public String toString() {
        return "UserDispatchAddresses";
    }
}
