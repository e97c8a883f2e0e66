/*
 * Action key in group 7 whose error subpackage and toString are both "LoadRedeemables", unlike the
 * other group-7 actions, whose names carry a "Repo" prefix.
 */
package app.account;

public final class LoadRedeemablesAction extends RepositoryAction {
    public static final LoadRedeemablesAction ENTRY = new LoadRedeemablesAction("LoadRedeemables", 7);

    public LoadRedeemablesAction(String name, int index) {
        super(name, index);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the type is compared, so all instances are equal.
        if (!(obj instanceof LoadRedeemablesAction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 854156490;
    }

    public final String toString() {
        return "LoadRedeemables";
    }
}
