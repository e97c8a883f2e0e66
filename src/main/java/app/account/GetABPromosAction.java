/*
 * Action key in group 0, alongside GetDotCmsPromosAction; its error subpackage is
 * "AppPromoRepositoryGetABPromos" and its toString is "GetABPromos".
 */
package app.account;

public final class GetABPromosAction extends RepositoryAction {
    public static final GetABPromosAction ENTRY = new GetABPromosAction("AppPromoRepositoryGetABPromos", 0);

    public GetABPromosAction(String name, int index) {
        super(name, index);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, this test accepts only GetABPromosAction objects, so all of
        // them are equal.
        if (!(obj instanceof GetABPromosAction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -273485857;
    }

    public final String toString() {
        return "GetABPromos";
    }
}
