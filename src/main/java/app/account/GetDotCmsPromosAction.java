/*
 * Action key in group 0; getErrorSubpackage returns the constructor name
 * "AppPromoRepositoryGetDotCmsPromos", whereas toString returns the shorter "GetDotCmsPromos".
 */
package app.account;

public final class GetDotCmsPromosAction extends RepositoryAction {
    public static final GetDotCmsPromosAction ENTRY = new GetDotCmsPromosAction("AppPromoRepositoryGetDotCmsPromos", 0);

    public GetDotCmsPromosAction(String name, int index) {
        super(name, index);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal to any instance of this final class, including ones built with other names;
        // hashCode stays constant to match.
        if (!(obj instanceof GetDotCmsPromosAction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1730634018;
    }

    public final String toString() {
        return "GetDotCmsPromos";
    }
}
