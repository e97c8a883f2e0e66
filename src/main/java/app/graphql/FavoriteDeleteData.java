/*
 * Immutable result holding one boolean, with value-based equality and a string form of
 * Data(deleteFavorite=...).
 */
package app.graphql;

public final class FavoriteDeleteData implements xc.r_2 {
    public final boolean deleteFavorite;

    public FavoriteDeleteData(boolean deleteFavorite) {
        this.deleteFavorite = deleteFavorite;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteDeleteData)) {
            return false;
        }
        FavoriteDeleteData that = (FavoriteDeleteData) obj;
        return this.deleteFavorite == that.deleteFavorite;
    }

    public final int hashCode() {
        // 1231 and 1237 are the codes Boolean.hashCode gives for true and false, so equal
        // instances always hash alike.
        if (this.deleteFavorite) {
            return 1231;
        }
        return 1237;
    }

    public final String toString() {
        return "Data(deleteFavorite=" + this.deleteFavorite + ')';
    }
}
