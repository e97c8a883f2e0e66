/*
 * Navigation action from the map screen to the location detail screen, carrying the chosen
 * Restaurant under "keyDetailRestaurant" and a fixed false under "keyCreateDineInCart". The
 * restaurant is the only state, and equals, hashCode and toString all derive from it, so two
 * actions for equal restaurants behave the same.
 */
package app.callbacks2;

import android.os.Bundle;
import android.os.Parcelable;

import app.navigation.NavigationAction;

import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant;
import com.selnonex.dairyqueen.production.R;

import java.io.Serializable;

public final class ActionFindLocationMapFragmentToLocationDetailFragment implements NavigationAction {
    /**
     * Dereferenced by equals and hashCode, so a null restaurant makes those throw
     * NullPointerException.
     */
    public final Restaurant restaurant;

    public ActionFindLocationMapFragmentToLocationDetailFragment(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    @Override
    public int getActionId() {
        return R.id.action_findLocationMapFragment_to_locationDetailFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable wins when Restaurant is both; the Serializable branch casts through Object
        // because the static type is not known to be Serializable.
        boolean assignableFrom = Parcelable.class.isAssignableFrom(Restaurant.class);
        Restaurant restaurant = this.restaurant;
        if (assignableFrom) {
            bundle.putParcelable("keyDetailRestaurant", restaurant);
        } else {
            if (!Serializable.class.isAssignableFrom(Restaurant.class)) {
                throw new UnsupportedOperationException(Restaurant.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            bundle.putSerializable("keyDetailRestaurant", (Serializable) (Object) restaurant);
        }
        // Written after either branch, so the detail screen always gets false for this key from
        // this action.
        bundle.putBoolean("keyCreateDineInCart", false);
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ActionFindLocationMapFragmentToLocationDetailFragment) {
            ActionFindLocationMapFragmentToLocationDetailFragment actionFindLocationMapFragmentToLocationDetailFragment = (ActionFindLocationMapFragmentToLocationDetailFragment) obj;
            if (this.restaurant.equals(actionFindLocationMapFragmentToLocationDetailFragment.restaurant)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // 1237 is the value Boolean.hashCode gives for false, matching the fixed
        // keyCreateDineInCart; a restaurant hashing to 2 gives 2*31+1237 = 1299.
        return (this.restaurant.hashCode() * 31) + 1237;
    }

    public String toString() {
        return "ActionFindLocationMapFragmentToLocationDetailFragment(keyDetailRestaurant=" + this.restaurant + ", keyCreateDineInCart=false)";
    }
}
