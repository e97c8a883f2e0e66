/*
 * Holds a __typename string and a FavoriteOrderFragment, the shape of the favorites { __typename
 * ...FavoriteOrderFragment } selection in FavoriteOrderQuery, with value equality over both
 * fields.
 */
package app.graphql

import app.graphql.fragment.FavoriteOrderFragment

class Favorite(
    val typename: String,
    val favoriteOrderFragment: FavoriteOrderFragment,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Favorite) return false
        // Compares typename, since the __typename extension at the end of the file returns it
        // unchanged.
        if (__typename != other.__typename) return false
        if (favoriteOrderFragment != other.favoriteOrderFragment) return false
        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + favoriteOrderFragment.hashCode()
        return result
    }

    override fun toString(): String =
        "Favorite(__typename=$__typename, favoriteOrderFragment=$favoriteOrderFragment)"
}

/** The __typename under the name Favorite used to carry. */
val Favorite.__typename: String get() = typename
