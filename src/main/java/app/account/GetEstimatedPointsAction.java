/*
 * Action key in cart group 1 with the other CartRepository actions; its error subpackage is
 * "CartRepositoryGetEstimatedPoints" and its toString is "GetEstimatedPoints".
 */
package app.account;

public final class GetEstimatedPointsAction extends RepositoryAction {
    public static final GetEstimatedPointsAction ENTRY = new GetEstimatedPointsAction("CartRepositoryGetEstimatedPoints", 1);

    public GetEstimatedPointsAction(String name, int index) {
        super(name, index);
    }

    /**
     * Equality checks only the type, so the fields never affect equals or the constant hashCode.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GetEstimatedPointsAction);
    }

    public final int hashCode() {
        return 2044502519;
    }

    public final String toString() {
        return "GetEstimatedPoints";
    }
}
