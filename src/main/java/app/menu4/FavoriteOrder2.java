/*
 * Holds a saved favorite order as an Apollo fragment data object: identifying strings, two
 * booleans and the cart items. Equality and hashing cover all seven fields.
 */
package app.menu4;

import java.util.ArrayList;

import app.camera2.StringFormatter;
import app.settings3.ComposeUtils;

public final class FavoriteOrder2 implements com.apollographql.apollo.api.Fragment.Data {
    public final String id;
    public final boolean isDefault;
    public final String name;
    public final String storeName;
    public final String restaurantId;
    public final boolean available;
    public final ArrayList<CartItem> items;

    /**
     * isDefault and available are the last two parameters, in that order, although the fields list
     * them second and sixth; swapping them still compiles.
     */
    public FavoriteOrder2(String id, String name, String storeName, String restaurantId, ArrayList<CartItem> items, boolean isDefault, boolean available) {
        this.id = id;
        this.isDefault = isDefault;
        this.name = name;
        this.storeName = storeName;
        this.restaurantId = restaurantId;
        this.available = available;
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Fields are compared in declaration order and the first difference ends the check; items
        // must hold equal CartItems in the same order.
        if ((obj instanceof FavoriteOrder2) && this.id.equals(((FavoriteOrder2) obj).id) && this.isDefault == ((FavoriteOrder2) obj).isDefault && this.name.equals(((FavoriteOrder2) obj).name) && this.storeName.equals(((FavoriteOrder2) obj).storeName) && this.restaurantId.equals(((FavoriteOrder2) obj).restaurantId) && this.available == ((FavoriteOrder2) obj).available && this.items.equals(((FavoriteOrder2) obj).items)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Booleans contribute 1231 for true and 1237 for false, the same values as
        // Boolean.hashCode. items is added last, outside the final multiply by 31.
        return this.items.hashCode() + ((b3.f_2.k(b3.f_2.k(b3.f_2.k(((this.id.hashCode() * 31) + (this.isDefault ? 1231 : 1237)) * 31, 31, this.name), 31, this.storeName), 31, this.restaurantId) + (this.available ? 1231 : 1237)) * 31);
    }

    @Override
    public final String toString() {
        // The printed label is FavoriteOrderFragment, not the class name, so log searches must use
        // that text.
        StringBuilder sb = new StringBuilder("FavoriteOrderFragment(id=");
        sb.append(this.id);
        sb.append(", isDefault=");
        sb.append(this.isDefault);
        sb.append(", name=");
        StringFormatter.appendFourStrings(sb, this.name, ", storeName=", this.storeName, ", restaurantId=");
        ComposeUtils.appendAll(sb, this.restaurantId, ", available=", this.available, ", items=");
        sb.append(this.items);
        sb.append(")");
        return sb.toString();
    }
}
