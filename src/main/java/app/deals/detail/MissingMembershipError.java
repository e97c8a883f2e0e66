/*
 * Stateless DealsDetailError whose instances all compare equal and hash alike. Its toString gives
 * a fixed message text and does not read sysErrMsg.
 */
package app.deals.detail;

public final class MissingMembershipError extends DealsDetailError {
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof MissingMembershipError);
    }

    public final int hashCode() {
        return -1638761397;
    }

    public final String toString() {
        return "MissingMembershipId(sysErrMsg=Missing membership ID)";
    }
}
