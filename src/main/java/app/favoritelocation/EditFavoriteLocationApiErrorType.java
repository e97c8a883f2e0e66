/*
 * DeepLinkMenuState subtype built from an error name and 11. Equality is by type and the hash is
 * constant, so every instance matches API_ERROR.
 */
package app.favoritelocation;

import app.deeplink.DeepLinkMenuState;

public final class EditFavoriteLocationApiErrorType extends DeepLinkMenuState {
    public static final EditFavoriteLocationApiErrorType API_ERROR = new EditFavoriteLocationApiErrorType("EditFavoriteLocationApiError", 11);

    public EditFavoriteLocationApiErrorType(String str, int i) {
        super(str, i);
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof EditFavoriteLocationApiErrorType);
    }

    public final int hashCode() {
        return 791381821;
    }

    /**
     * Returns only a short label, not the name given to the constructor.
     */
    public final String toString() {
        return "Api";
    }
}
