package signup

import app.support.FieldError
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import j5.z_2

/*
 * The sign-up screen reads the form's state under these names.
 */

/** The field's text. */
val z_2.text: String get() = value.text

val SignUpTextFieldState.isBirthdayEditable: Boolean get() = birthdayIsEditable
val SignUpTextFieldState.phoneError: FieldError get() = phoneNumberError

/** The password field shows as wrong while it is empty or fails the rules. */
val SignUpTextFieldState.isPasswordError: Boolean
    get() = passwordError == FieldError.INVALID || passwordError == FieldError.EMPTY

val LocationState.restaurant: RestaurantDisplayModel? get() = favoriteLocation
val LocationState.showLocationError: Boolean get() = showMissingFavoriteLocationError
