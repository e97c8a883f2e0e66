/*
 * Navigation action from the find-location screen to the filter screen, carrying restaurant and
 * amenity arrays as parcelable bundle entries. Equality and hashing compare the arrays by content.
 */
package app.callbacks2

import android.os.Bundle
import com.selnonex.dairyqueen.common.domain.restaurants.Amenity
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.production.R
import java.util.Arrays

class FindLocationToFilterAction(val restaurants: Array<Restaurant>?, val amenities: Array<Amenity>?) : u8.b0_2 {
    override fun a(): Int {
        return R.id.action_findLocationFragment_to_findLocationFilterFragment
    }

    /**
     * Both arrays go in as they are, null included, under keyDetailRestaurant and appliedFilters.
     */
    override fun b(): Bundle {
        val arguments = Bundle()
        arguments.putParcelableArray("keyDetailRestaurant", this.restaurants)
        arguments.putParcelableArray("appliedFilters", this.amenities)
        return arguments
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is FindLocationToFilterAction) {
            return false
        } else {
            // Arrays.equals compares element by element and treats two null arrays as equal.
            if (!Arrays.equals(restaurants, other.restaurants)) {
                return false
            } else if (!Arrays.equals(amenities, other.amenities)) {
                return false
            } else {
                return true
            }
        }
    }

    override fun hashCode(): Int {
        // A null array counts as 0. With restaurants null and amenities hashing to 5, the result
        // is 0 * 31 + 5 = 5.
        return (if (this.restaurants == null) 0 else Arrays.hashCode(this.restaurants)) * 31 + (if (this.amenities != null) Arrays.hashCode(this.amenities) else 0)
    }

    override fun toString(): String {
        return "ActionFindLocationFragmentToFindLocationFilterFragment(keyDetailRestaurant=" + Arrays.toString(this.restaurants) + ", appliedFilters=" + Arrays.toString(this.amenities) + ")"
    }
}
