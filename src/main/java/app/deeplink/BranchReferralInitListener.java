/*
 * Defines a single shared ErrorMapper value whose equality depends only on its type. Its error
 * subpackage string differs from its toString text.
 */
package app.deeplink;

import app.core.ErrorMapper;

public final class BranchReferralInitListener extends ErrorMapper {
    public static final BranchReferralInitListener INSTANCE = new BranchReferralInitListener();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BranchReferralInitListener)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1624157442;
    }

    @Override
    public final String toString() {
        return "BranchReferralInitListener";
    }

    /**
     * The subpackage label is a fixed string and is distinct from the toString result.
     */
    @Override
    public final String getErrorSubpackage() {
        return "BranchAdapterBranchReferralInitListener";
    }
}
