/*
 * Action key in group 7; the inherited getErrorSubpackage returns the constructor name
 * "RepoLoadCartQualifyingRedeemables", and toString returns "LoadCartQualifyingRedeemables"
 * without the prefix.
 */
package app.account;

public final class LoadCartQualifyingRedeemablesAction extends RepositoryAction {
    public static final LoadCartQualifyingRedeemablesAction ENTRY = new LoadCartQualifyingRedeemablesAction("RepoLoadCartQualifyingRedeemables", 7);

    public LoadCartQualifyingRedeemablesAction(String name, int index) {
        super(name, index);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object of this final class passes, so equality ignores the name and index fields
        // entirely.
        if (!(obj instanceof LoadCartQualifyingRedeemablesAction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 250254869;
    }

    public final String toString() {
        return "LoadCartQualifyingRedeemables";
    }
}
