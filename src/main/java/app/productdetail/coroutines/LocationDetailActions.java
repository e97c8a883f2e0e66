/*
 * Holds the six callbacks a location detail screen can fire: phone, directions, web link,
 * favorite, start order and back. It behaves as a value: two holders are equal only when each pair
 * of callbacks is equal. hashCode folds the six callbacks with multiplier 31, and toString lists
 * them. onWeblinkClicked is the only behaviour, and it forwards a RestaurantWeblink to the
 * LambdaAdapter.
 */
package app.productdetail.coroutines;

import app.font.LambdaAdapter;
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblink;
import kotlin.Unit;

public final class LocationDetailActions {
    public final LocationDetailActions2 onClickDirections;
    public final LocationDetailActions2 onClickPhoneNumber;
    public final LocationDetailActions2 onFavoriteLocationClicked;
    public final LambdaAdapter onRestaurantWeblinkClicked;
    public final LocationDetailActions2 onStartOrderClicked;
    public final kotlin.jvm.functions.Function0<Unit> onBackPress;

    /**
     * The phone-number callback comes first and directions second, unlike the field declaration
     * order, so callers must follow the parameter order. Nothing is null-checked, but equals,
     * hashCode and toString call into every field, so a null callback makes equals or hashCode
     * throw NullPointerException.
     */
    public LocationDetailActions(LocationDetailActions2 onClickPhoneNumber, LocationDetailActions2 onClickDirections, LambdaAdapter onRestaurantWeblinkClicked, LocationDetailActions2 onFavoriteLocationClicked, LocationDetailActions2 onStartOrderClicked, kotlin.jvm.functions.Function0<Unit> onBackPress) {
        this.onClickPhoneNumber = onClickPhoneNumber;
        this.onClickDirections = onClickDirections;
        this.onRestaurantWeblinkClicked = onRestaurantWeblinkClicked;
        this.onFavoriteLocationClicked = onFavoriteLocationClicked;
        this.onStartOrderClicked = onStartOrderClicked;
        this.onBackPress = onBackPress;
    }

    /**
     * A restaurant link tapped on the detail (a delivery partner or a social page): hands it to onRestaurantWeblinkClicked.
     */
    public final void onWeblinkClicked(RestaurantWeblink weblink) {
        this.onRestaurantWeblinkClicked.invoke(weblink);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Each callback is compared with its own equals. Two holders built from separate lambda
        // objects are equal only if those objects report equality.
        return (other instanceof LocationDetailActions) && this.onClickPhoneNumber.equals(((LocationDetailActions) other).onClickPhoneNumber) && this.onClickDirections.equals(((LocationDetailActions) other).onClickDirections) && this.onRestaurantWeblinkClicked.equals(((LocationDetailActions) other).onRestaurantWeblinkClicked) && this.onFavoriteLocationClicked.equals(((LocationDetailActions) other).onFavoriteLocationClicked) && this.onStartOrderClicked.equals(((LocationDetailActions) other).onStartOrderClicked) && this.onBackPress.equals(((LocationDetailActions) other).onBackPress);
    }

    @Override
    public final int hashCode() {
        // With field hashes a to f in the order phone, directions, weblink, favorite, start, back,
        // the result is ((((a*31+b)*31+c)*31+d)*31+e)*31+f, wrapping on int overflow. Example: all
        // six equal to 1 gives 28629151 + 923521 + 29791 + 961 + 31 + 1 = 29583456.
        return (((((((((this.onClickPhoneNumber.hashCode() * 31) + this.onClickDirections.hashCode()) * 31) + this.onRestaurantWeblinkClicked.hashCode()) * 31) + this.onFavoriteLocationClicked.hashCode()) * 31) + this.onStartOrderClicked.hashCode()) * 31) + this.onBackPress.hashCode();
    }

    @Override
    public final String toString() {
        // Fields appear in constructor order, each rendered with the callback's own toString.
        return "LocationDetailActions(onClickPhoneNumber=" + this.onClickPhoneNumber + ", onClickDirections=" + this.onClickDirections + ", onRestaurantWeblinkClicked=" + this.onRestaurantWeblinkClicked + ", onFavoriteLocationClicked=" + this.onFavoriteLocationClicked + ", onStartOrderClicked=" + this.onStartOrderClicked + ", onBackPress=" + this.onBackPress + ")";
    }
}
