/*
 * Carries the arguments for the navigation action identified by actionId: a nullable array of
 * restaurants, a dispatch address and an optional recent address. arguments builds a new Bundle on
 * each read. It stores the array as a parcelable array and writes each address as Parcelable or
 * Serializable, depending on which interface its class implements. equals, hashCode and toString
 * all treat the array by its contents rather than by reference.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.dispatch.UserDispatchAddressModel
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.production.R
import java.io.Serializable

class ToRestaurantSelectionAction(
    val restaurants: Array<RestaurantDisplayModel>?,
    val dispatchAddress: DispatchAddressModel,
    val recentAddress: UserDispatchAddressModel?,
) : NavDirections {

    override fun equals(other: Any?) =
        when {
            this === other -> true

            else -> when {
                other !is ToRestaurantSelectionAction -> false

                // Compared by content, as hashCode hashes it.
                !this.restaurants.contentEquals(other.restaurants) -> false

                // The addresses are compared with their own equals, so whether two actions are
                // equal depends on how those models define equality.
                this.dispatchAddress != other.dispatchAddress -> false

                this.recentAddress != other.recentAddress -> false

                else -> true
            }
        }

    override fun hashCode(): Int {
        // contentHashCode gives 0 for a null array and 1 for an empty one, so a null array and an
        // empty one hash differently.
        var result = this.restaurants.contentHashCode()
        result = 31 * result + this.dispatchAddress.hashCode()
        // A null recentAddress adds 0. For example, with restaurants null, a dispatch hash of 5
        // and recentAddress null, the result is (0 * 31 + 5) * 31 + 0 = 155.
        return result * 31 + (this.recentAddress?.hashCode() ?: 0)
    }


    // === Overrides from interface 'NavDirections' ===

    override val actionId: Int
        get() = R.id.action_dispatchLocationSearchFragment_to_dispatchRestaurantSelectionFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // A null restaurants array is stored as a null value under the key, so the key is
            // present in the Bundle either way.
            this.putParcelableArray("dispatchRestaurants", this@ToRestaurantSelectionAction.restaurants)

            // The check runs on the declared class, not on the runtime object, so it gives the
            // same answer on every read. Parcelable is tried first, so a class that implements
            // both interfaces is written as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(DispatchAddressModel::class.java)) {
                this.putParcelable("dispatchAddress", this@ToRestaurantSelectionAction.dispatchAddress as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DispatchAddressModel::class.java)) {
                this.putSerializable("dispatchAddress", this@ToRestaurantSelectionAction.dispatchAddress as Serializable)
            } else {
                // Reached only when the model class implements neither interface. In that case
                // every read of arguments throws.
                throw UnsupportedOperationException("${DispatchAddressModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            if (Parcelable::class.java.isAssignableFrom(UserDispatchAddressModel::class.java)) {
                // recentAddress may be null. The nullable cast lets null through, so the key is
                // stored with a null value.
                this.putParcelable("recentAddress", this@ToRestaurantSelectionAction.recentAddress as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UserDispatchAddressModel::class.java)) {
                this.putSerializable("recentAddress", this@ToRestaurantSelectionAction.recentAddress as Serializable?)
            } else {
                throw UnsupportedOperationException("${UserDispatchAddressModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    /**
     * contentToString prints the restaurants element by element and prints null when the array
     * itself is null.
     */
    override fun toString() = "ActionDispatchLocationSearchFragmentToDispatchRestaurantSelectionFragment(dispatchRestaurants=${this.restaurants.contentToString()}, dispatchAddress=${this.dispatchAddress}, recentAddress=${this.recentAddress})"
}
