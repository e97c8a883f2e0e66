/*
 * Collects in one immutable value what the edit-profile screen renders: section labels, a state
 * for each text field, scroll, snackbar and sheet state, the optional favourite restaurant, and
 * callbacks for restaurant, checkbox, modal and delete clicks.
 */
package profile

import androidx.compose.foundation.ScrollState
import app.compose2.SheetStatePair
import app.mfa.SnackbarState
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

/**
 * restaurant may be null, and email and birthday editability are kept as flags separate from their
 * field states.
 */
data class EditProfileState(
    val title: String,
    val scrollState: ScrollState,
    val snackbarState: SnackbarState,
    val myInfo: String,
    val firstNameTextFieldState: TextFieldState,
    val lastNameTextFieldState: TextFieldState,
    val phoneNumberTextFieldState: TextFieldState,
    val emailTextFieldState: TextFieldState,
    val emailIsEditable: Boolean,
    val birthdayTextFieldState: TextFieldState,
    val birthdayIsEditable: Boolean,
    val myFaveLocation: String,
    val restaurant: RestaurantDisplayModel?,
    val onClickRestaurant: () -> Unit,
    val notifications: String,
    val iconResource: Int,
    val onClickCheckbox: () -> Unit,
    val checkboxText: String,
    val saveButtonText: String,
    val confirmationModalState: ConfirmationModalState,
    val onShowConfirmationModal: () -> Unit,
    val scaffoldState: SheetStatePair,
    val deleteButtonText: String,
    val onDeleteClicked: () -> Unit,
)
