/*
 * Holds what the profile screen shows: the user to save, each field's text and error, which fields
 * can be edited, and the loading and bottom-sheet flags. The view model replaces it by copy inside
 * a state flow. The user stays null until the profile loads, and loading starts as Loading.
 */
package profile

import androidx.compose.ui.text.input.TextFieldValue
import app.support.FieldError
import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

/**
 * Each field state starts as NONE, and typing in that field sets it back to NONE. Only a save
 * attempt that fails validation sets them to other results.
 */
data class State(
    val user: User? = null,
    val firstName: TextFieldValue = TextFieldValue(""),
    val firstNameFieldState: FieldError = FieldError.NONE,
    val lastName: TextFieldValue = TextFieldValue(""),
    val lastNameFieldState: FieldError = FieldError.NONE,
    val phoneNumber: TextFieldValue = TextFieldValue(""),
    val phoneFieldState: FieldError = FieldError.NONE,
    val email: TextFieldValue = TextFieldValue(""),
    val emailFieldState: FieldError = FieldError.NONE,
    val emailIsEditable: Boolean = false,
    val birthday: TextFieldValue = TextFieldValue(""),
    val birthdayFieldState: FieldError = FieldError.NONE,
    val birthdayIsEditable: Boolean = false,
    val notificationsOn: Boolean = false,
    val notificationsChanged: Boolean = false,
    val restaurant: RestaurantDisplayModel? = null,
    val loadingState: CodeCardContent = CodeCardContent.Loading,
    val showBottomSheet: Boolean = false,
)
