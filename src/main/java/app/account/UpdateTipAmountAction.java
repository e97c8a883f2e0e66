/*
 * Action key in group 3; its error subpackage is "DispatchUpdateTipAmount" and its toString is
 * "UpdateTipAmount", without the prefix.
 */
package app.account;

public final class UpdateTipAmountAction extends RepositoryAction {
    public static final UpdateTipAmountAction ENTRY = new UpdateTipAmountAction("DispatchUpdateTipAmount", 3);

    public UpdateTipAmountAction(String name, int index) {
        super(name, index);
    }

    /**
     * Any instance equals ENTRY, matching the fixed hashCode.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof UpdateTipAmountAction);
    }

    public final int hashCode() {
        return 1460982338;
    }

    public final String toString() {
        return "UpdateTipAmount";
    }
}
