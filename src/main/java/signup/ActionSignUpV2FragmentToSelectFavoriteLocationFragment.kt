/*
 * Describes a navigation action that carries an optional restaurant: a() returns the action's
 * resource id and b() builds its argument Bundle under the key "favoriteLocation".
 */
package signup

import android.os.Bundle
import android.os.Parcelable
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.production.R
import java.io.Serializable
import u8.b0_2

data class ActionSignUpV2FragmentToSelectFavoriteLocationFragment(
    val favoriteLocation: RestaurantDisplayModel?,
) : b0_2 {
    override fun a(): Int =
        R.id.action_signUpV2Fragment_to_selectFavoriteLocationFragment

    // The location is stored as Parcelable when the type allows it, otherwise as Serializable.
    override fun b(): Bundle =
        Bundle().apply {
            // The check tests the declared class rather than the value, so a null location still
            // takes a branch and is stored as null.
            if (Parcelable::class.java.isAssignableFrom(RestaurantDisplayModel::class.java)) {
                putParcelable("favoriteLocation", favoriteLocation as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RestaurantDisplayModel::class.java)) {
                // If the class is neither Parcelable nor Serializable, the returned Bundle stays
                // empty.
                putSerializable("favoriteLocation", favoriteLocation as Serializable?)
            }
        }
}
