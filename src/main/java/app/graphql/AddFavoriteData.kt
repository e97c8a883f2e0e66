/*
 * Holds a favorite's id, names, restaurant id and its default and availability flags; toString
 * labels it AddFavorite.
 */
package app.graphql

data class AddFavoriteData(
    val id: String,
    val name: String,
    val storeName: String,
    val restaurantId: String,
    val isDefault: Boolean,
    val available: Boolean,
) {
    override fun toString(): String =
        "AddFavorite(id=$id, isDefault=$isDefault, name=$name, storeName=$storeName, restaurantId=$restaurantId, available=$available)"
}
