/*
 * Action key in group 1; getErrorSubpackage returns "CartRepositorySetCartHandoffMode", and
 * toString returns "SetCartHandoffMode".
 */
package app.account;

public final class SetCartHandoffModeAction extends RepositoryAction {
    public static final SetCartHandoffModeAction ENTRY = new SetCartHandoffModeAction("CartRepositorySetCartHandoffMode", 1);

    public SetCartHandoffModeAction(String name, int index) {
        super(name, index);
    }

    /**
     * Any instance of this final class equals any other, which matches the constant hash.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SetCartHandoffModeAction);
    }

    public final int hashCode() {
        return -1755690929;
    }

    public final String toString() {
        return "SetCartHandoffMode";
    }
}
