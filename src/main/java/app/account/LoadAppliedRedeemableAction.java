/*
 * Action key in group 7; getErrorSubpackage returns "RepoLoadAppliedRedeemable" from the
 * constructor, while toString returns "LoadAppliedRedeemable" without the "Repo" prefix.
 */
package app.account;

public final class LoadAppliedRedeemableAction extends RepositoryAction {
    public static final LoadAppliedRedeemableAction ENTRY = new LoadAppliedRedeemableAction("RepoLoadAppliedRedeemable", 7);

    public LoadAppliedRedeemableAction(String name, int index) {
        super(name, index);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // All instances compare equal because only the type is tested, which matches the constant
        // hash.
        if (!(obj instanceof LoadAppliedRedeemableAction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1427439136;
    }

    public final String toString() {
        return "LoadAppliedRedeemable";
    }
}
