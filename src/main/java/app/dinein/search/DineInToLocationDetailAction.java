/*
 * Describes one navigation step from dine-in search results to the location detail screen for a
 * chosen restaurant. a() returns the action id and b() builds the argument Bundle. Equality,
 * hashing and the text form depend only on the wrapped restaurant, so two actions for equal
 * restaurants are interchangeable.
 */
package app.dinein.search;

import android.os.Bundle;
import android.os.Parcelable;

import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant;
import com.selnonex.dairyqueen.production.R;

import java.io.Serializable;

import u8.b0_2;

public final class DineInToLocationDetailAction implements b0_2 {
    public final Restaurant restaurant;

    public DineInToLocationDetailAction(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    @Override
    public final int a() {
        return R.id.action_dineInSearchResultsFragment_to_locationDetailFragment;
    }

    @Override
    public final Bundle b() {
        Bundle bundle = new Bundle();
        // The cart flag is always true for this action, so the target screen is always asked to
        // create a dine-in cart.
        bundle.putBoolean("keyCreateDineInCart", true);
        // Stores the restaurant as Parcelable if Restaurant implements it, or else as
        // Serializable; if it is neither, the bundle holds only the cart flag.
        boolean assignableFrom = Parcelable.class.isAssignableFrom(Restaurant.class);
        Restaurant restaurant = this.restaurant;
        if (assignableFrom) {
            bundle.putParcelable("keyDetailRestaurant", restaurant);
        } else if (Serializable.class.isAssignableFrom(Restaurant.class)) {
            bundle.putSerializable("keyDetailRestaurant", (Serializable) (Object) restaurant);
        }
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DineInToLocationDetailAction) && this.restaurant.equals(((DineInToLocationDetailAction) obj).restaurant);
        }
        return true;
    }

    public final int hashCode() {
        // Adds a fixed offset to the restaurant's hash, so equal actions keep equal hashes as
        // equals requires; a null restaurant throws here and in equals.
        return this.restaurant.hashCode() + 38161;
    }

    public final String toString() {
        return "ActionDineInSearchResultsFragmentToLocationDetailFragment(keyCreateDineInCart=true, keyDetailRestaurant=" + this.restaurant + ")";
    }
}
