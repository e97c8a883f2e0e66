package signup

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

/**
 * The sign-up form as SignUpV2Fragment reads it (SignUpViewModel.uiState): whether the email fields show (an email
 * sign-up, not the completion of a provider account), whether a legal link is being opened, and the chosen favorite
 * location (the select-location screen starts from it).
 */
data class SignUpUiState(
    val isEmailSignUpEnabled: Boolean,
    val isLinkClicking: Boolean,
    val selectedRestaurant: RestaurantDisplayModel?
)
