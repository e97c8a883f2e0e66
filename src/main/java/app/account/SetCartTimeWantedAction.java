/*
 * Action key in group 1; its error subpackage is "CartRepositorySetCartTimeWanted" and its
 * toString is "SetCartTimeWanted".
 */
package app.account;

public final class SetCartTimeWantedAction extends RepositoryAction {
    public static final SetCartTimeWantedAction ENTRY = new SetCartTimeWantedAction("CartRepositorySetCartTimeWanted", 1);

    public SetCartTimeWantedAction(String name, int index) {
        super(name, index);
    }

    /**
     * Name and index play no part in equality, which the fixed hashCode matches.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SetCartTimeWantedAction);
    }

    public final int hashCode() {
        return -687122832;
    }

    public final String toString() {
        return "SetCartTimeWanted";
    }
}
